/*
 * Refreshes the MAC count on every table model change by passing EthernetPanel's package-private
 * model to its package-private macCountPanel.
 */
package portal.diagnostics.ethernet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeListener implements TableModelListener
{
   private EthernetPanel panel;


   TableChangeListener(EthernetPanel ctx)
   {
      panel = ctx;
   }

   public final void tableChanged(TableModelEvent tme)
   {
      panel.macCountPanel.updateCount(panel.model);
   }
}
