/*
 * Relays every action event to the check box's own listeners, without passing on the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxActionRelay implements ActionListener {
    private PortalCheckBox action;
  CheckBoxActionRelay(PortalCheckBox action) {
    this.action=action;
  }
  public final void actionPerformed(ActionEvent e) {
    action.fireListeners();
  }

  }
