package unnamed;

final class SelectionRefresher implements RefreshTask
{
    private SelectionHost owner;

    SelectionRefresher(SelectionHost selectionHost)
    {
        owner = selectionHost;
    }

    /**
     * Re-applies the current selection to the owner.
     */
    public final void run()
    {
        owner.refreshSelection(owner.getSelection());
    }
}
