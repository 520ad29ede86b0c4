package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionAdapter2 implements ActionListener {
    private PortalCheckBox action;
  ActionAdapter2(PortalCheckBox action) {
    this.action=action;
  }
  /**
   * Forwards each action to the checkbox's listeners. The event itself is not passed on.
   */
  public final void actionPerformed(ActionEvent e) {
    action.fireListeners();
  }

  }
