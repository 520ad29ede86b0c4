/*
 * Callback that updates the owning switch model's display each time it runs.
 */
package unnamed;

final class SwitchActionHandler implements Callback
{
    private SwitchModel owner;

    SwitchActionHandler(final SwitchModel model)
    {
        this.owner = model;
    }

    public final void run()
    {
        this.owner.display.update();
    }
}
