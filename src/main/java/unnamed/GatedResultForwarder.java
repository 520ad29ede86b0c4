/*
 * Forwards values and error statuses to the static GatedAction handlers for the owner it was built
 * with; flush asks that owner to update its state.
 */
package unnamed;

public class GatedResultForwarder {

   final GatedAction owner;

   public void dispatchValue(Object value) {
      GatedAction.deliverResult(owner,
                                       value);
   }

   public void dispatchEvent(ErrorStatus event) {
      GatedAction.deliverError(owner,
                                       event);
   }

   public void flush() {
      owner.updateState();
   }

   GatedResultForwarder(GatedAction owner) {
      this.owner = owner;
   }
}
