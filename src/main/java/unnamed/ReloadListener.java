/*
 * On each run, recomputes the owner table's column sizes and refreshes nothing else.
 */
package unnamed;

final class ReloadListener implements Callback {

    private ColumnTablePanel owner;

    ReloadListener(ColumnTablePanel owner) {
        this.owner = owner;
    }

    public void run() {
        ColumnTablePanel.updateColumnSizes(owner);
    }

}
