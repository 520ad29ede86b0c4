/*
 * An ActionListener that calls performSecondary on the owner Panel's model target. It ignores the
 * event when Panel.access$800 is true for the owner and Panel.access$1000 is false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener3 implements ActionListener {

  private Panel owner;

  SecondaryActionListener3(final Panel owner, final SoftwareStatusPanel dockable) {
    this.owner = owner;
  }

  public final void actionPerformed(final ActionEvent e) {
    if (Panel.access$800(owner)) {
      if (!Panel.access$1000(owner)) {
        return;
      }
    }
    owner.model.target.performSecondary();
  }

}
