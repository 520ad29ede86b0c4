/*
 * On each run, refreshes the owner's table model and then resizes its columns and reapplies the
 * selection against the refreshed data.
 */
package unnamed;

final class ApplyChangesListener implements Callback {
    
    private ColumnTablePanel owner;

    ApplyChangesListener(ColumnTablePanel owner) {
        this.owner = owner;
    }
    
    public void run() {
        owner.tableModel.refresh();
        ColumnTablePanel.updateColumnSizes(owner);
        owner.updateSelection();
    }

}
