/*
 * Shows the channel status panel only when both sources are valid, the state is the LAG_MASTER
 * constant and the link has at least one row; otherwise hides it.
 */
package portal.diagnostics.ethernet;

import unnamed.Accessor;
import unnamed.Callback;
import unnamed.EthernetType;
import unnamed.RowSource;

final class VisibilityUpdater implements Callback
{
   private RowSource link;
   private Accessor state;
   private ChannelStatusPanel target;


   VisibilityUpdater(EthernetPanel2 e, RowSource linkSrc, Accessor stateSrc,
                     ChannelStatusPanel dest)
   {
      link = linkSrc;
      state = stateSrc;
      target = dest;
   }


   public final void run()
   {
      // The && short-circuits, so getValue and getRowCount are read only after both validity
      // checks pass.
      target.getComponent().setVisible(link.isValid() && state.isValid() &&
                                       (state.getValue() == EthernetType.LAG_MASTER) &&
                                       (link.getRowCount() > 0));
   }
}
