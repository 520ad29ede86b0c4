package unnamed;

/**
 * Updates the panel's progress view when a monitored model changes.
 */
final class ProgressModelListener
    implements wmt.common.framework.UpdateListener {
  private IpConnectPanel panel;
  /**
   * Constructor creates listener for panel.
   */
  ProgressModelListener(IpConnectPanel panel) {
    this.panel = panel;
  }

  /**
   * Every model event, of any kind, causes a full progress view update.
   */
  public final void modelChanged(wmt.common.framework.AttributedEvent e) {
    panel.updateProgressView();
  }
}
