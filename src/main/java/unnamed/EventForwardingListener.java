/*
 * An ActionListener that passes each action event, together with its DowngradePanel, to the static
 * DowngradePanel.forwardAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventForwardingListener implements ActionListener {

  private DowngradePanel owner;

  EventForwardingListener(final DowngradePanel owner, final SoftwareStatusPanel dockable) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent event) {
    DowngradePanel.forwardAction(owner, event);
  }

}
