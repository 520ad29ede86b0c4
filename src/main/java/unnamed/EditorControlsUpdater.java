/*
 * Callback that, when run, asks TableEditorPanel to update the controls of the owner panel.
 */
package unnamed;

final class EditorControlsUpdater implements Callback
{
    private TableEditorPanel owner;

    EditorControlsUpdater(final TableEditorPanel owner) {
        this.owner = owner;
    }

    public final void run() {
        TableEditorPanel.updateControls(this.owner);
    }
}
