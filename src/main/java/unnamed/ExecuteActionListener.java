/*
 * Button action that makes the owning session monitor frame refresh its labels; the event itself
 * is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteActionListener
  implements ActionListener
{
  private SessionMonitorFrame owner;
  
  ExecuteActionListener(SessionMonitorFrame owner)
  {
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    owner.refreshLabels();
  }
}
