/*
 * An ActionListener that calls performPrimary on the owner Panel's model target for every action
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrimaryActionListener implements ActionListener {

  private Panel owner;

  PrimaryActionListener(final Panel owner, final SoftwareStatusPanel dockable) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    owner.model.target.performPrimary();
  }

}
