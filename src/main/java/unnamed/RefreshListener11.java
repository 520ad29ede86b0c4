package unnamed;

final class RefreshListener11 implements Callback
{
    private TableEditorPanel owner;

    RefreshListener11(final TableEditorPanel owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the owner's entries each time the callback runs.
     */
    public final void run() {
        TableEditorPanel.updateControls(this.owner);
    }
}
