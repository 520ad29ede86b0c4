/*
 * When invoked, it tells the IDU partner model to notify its model-change listeners first and then
 * its other listeners.
 */
package unnamed;

final class PartnerModelNotifier implements wmt.common.framework.Callback {
   private IduPartnerModel model;

   PartnerModelNotifier(IduPartnerModel model) {
      this.model = model;
   }

   public final void invoke() {
      this.model.notifyModelChangeListeners();
      this.model.notifyListeners();
   }
}
