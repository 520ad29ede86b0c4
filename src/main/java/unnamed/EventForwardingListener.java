package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EventForwardingListener implements ActionListener {

  private Panel owner;

  EventForwardingListener(final Panel owner, final SoftwareStatusPanel dockable) {
    this.owner = owner;
  }

  /**
   * Passes the event on to the owning panel unchanged.
   */
  public final void actionPerformed(final ActionEvent event) {
    Panel.access$700(owner, event);
  }

}
