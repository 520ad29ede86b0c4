/*
 * Forwards every model event to the owning SnapshotFilterPanel's applyFilter, ignoring the event's
 * contents.
 */
package portal.diagnostics.ethernet;

import unnamed.ModelEventListener;
import unnamed.ObjectEvent;

final class RefreshListener implements ModelEventListener
{
   private SnapshotFilterPanel owner;


   RefreshListener(SnapshotFilterPanel intf)
   {
      owner = intf;
   }

   public final void onEvent(ObjectEvent evt)
   {
      owner.applyFilter();
   }
}
