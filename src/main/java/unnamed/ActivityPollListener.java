/*
 * Action listener that passes every action event it receives on to ActivityMonitor.poll, with the
 * monitor it was built with; it keeps no other state and ignores the event's contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivityPollListener implements ActionListener {

   private ActivityMonitor owner;

   private ActivityPollListener(
                                ActivityMonitor owner, byte marker) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent evt) {
      ActivityMonitor.poll(owner);
   }

   ActivityPollListener(
                                ActivityMonitor owner) {
      this(owner, (byte) 0);
   }
}
