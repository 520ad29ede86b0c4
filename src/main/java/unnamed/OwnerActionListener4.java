package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Every action is passed to ActivityMonitor.handleAction for the owner. The event itself is not
 * inspected.
 */
final class OwnerActionListener4 implements ActionListener {

   private ActivityMonitor owner;

   private OwnerActionListener4(
                                ActivityMonitor owner, byte marker) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent evt) {
      ActivityMonitor.poll(owner);
   }

   OwnerActionListener4(
                                ActivityMonitor owner) {
      this(owner, (byte) 0);
   }
}
