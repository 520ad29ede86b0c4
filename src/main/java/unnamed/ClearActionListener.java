/*
 * Button action that asks the owning session monitor frame to clear its closed sessions; the event
 * itself is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener
  implements ActionListener
{
  private SessionMonitorFrame owner;
  
  ClearActionListener(SessionMonitorFrame owner)
  {
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    owner.clearClosedSessions();
  }
}
