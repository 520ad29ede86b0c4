/*
 * Callback that refreshes a presenter and then that presenter's panel, in that order, each time it
 * runs.
 */
package unnamed;

final class ActionAdapter3 implements Callback
{
    ActionAdapter3(Presenter module)
    {
        target = module;
    }
    
    public final void run()
    {
        target.refresh();
        target.panel.refresh();
    }
    
    private Presenter target;
}
