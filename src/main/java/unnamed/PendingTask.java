/*
 * Callback that first updates the split item and then, if splitting is enabled and a record is
 * selected, schedules a record request. The request is built from the connection settings, the
 * selected record and the split index.
 */
package unnamed;

final class PendingTask implements Callback {
  private CircuitBundlePanel owner;

  private PendingTask(CircuitBundlePanel circuitBundlePanel, byte unused) {
    owner = circuitBundlePanel;
  }

  public final void run() {
    owner.splitItem.update();
    if (owner.splitActionHandler.isEnabled()) {
      Record record;
      // With no selected record, nothing is scheduled.
      if ((record = CircuitBundlePanel.getSelectedRecord(owner)) != null) {
        MonitorSettings settings = owner.connectable.getSettings();
        int splitIndex = owner.splitActionHandler.getSplitIndex();
        Manager.schedule(new RecordRequest(settings, record, splitIndex));
      }
    }
  }

  PendingTask(CircuitBundlePanel circuitBundlePanel) {
    this(circuitBundlePanel, (byte) 0);
  }
}
