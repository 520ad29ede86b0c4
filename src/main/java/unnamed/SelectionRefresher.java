/*
 * When run, passes the owner's currently selected entry back to its select method.
 */
package unnamed;

final class SelectionRefresher implements Callback
{
    private SelectableList owner;

    SelectionRefresher(SelectableList selectionHost)
    {
        owner = selectionHost;
    }

    public final void run()
    {
        owner.select(owner.getSelected());
    }
}
