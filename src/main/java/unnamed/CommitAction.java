/*
 * Callback that asks its ComboBoxField to sync its selection when run.
 */
package unnamed;

final class CommitAction implements Callback {
    private ComboBoxField owner;

    CommitAction(ComboBoxField owner) {
        this.owner = owner;
    }
    public final void run() {
        owner.syncSelection();
    }
}
