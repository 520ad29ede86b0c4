/*
 * Callback that brings a performance panel up to date: it shows the restart warning while the
 * model is not applied, refreshes status, values and buttons, then refreshes the row table.
 */
package unnamed;

final class PerformanceViewUpdater implements Callback {
    private RowTableModel task;
    private PerformancePanel owner;

    PerformanceViewUpdater(PerformancePanel owner, RowTableModel task) {
        this.owner = owner;
        this.task = task;
    }

    public final void run() {
        this.owner.restartWarning.setVisible(!this.owner.model.isApplied());
        this.owner.updateStatus();
        this.owner.updateValues();
        this.owner.updateButtons();
        this.task.refresh();
    }
}
