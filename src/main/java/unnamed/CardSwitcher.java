/*
 * Callback that picks the card shown in the owner's card panel: LOAD while the source is inactive,
 * otherwise SHOW or HIDE from its value.
 */
package unnamed;

final class CardSwitcher implements Callback
{
   private CardHost owner;

   CardSwitcher(CardHost provider) {
      super();
      owner = provider;
   }

   public void run() {
      if (!owner.source.isActive()) {
         owner.cardLayout.show(owner.cardPanel, "LOAD");
      } else if (((Boolean)owner.source.getValue()).booleanValue()) {
         owner.cardLayout.show(owner.cardPanel, "SHOW");
      } else {
         owner.cardLayout.show(owner.cardPanel, "HIDE");
      }
   }
}
