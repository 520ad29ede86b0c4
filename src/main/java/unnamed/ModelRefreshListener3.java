package unnamed;

final class ModelRefreshListener3 implements wmt.common.framework.Callback {
   private IduPartnerModel model;

   ModelRefreshListener3(IduPartnerModel model) {
      this.model = model;
   }

   /**
    * Model-change listeners are told before the general listeners.
    */
   public final void invoke() {
      this.model.notifyModelChangeListeners();
      this.model.notifyListeners();
   }
}
