/*
 * Runs a terminal transaction that adds one integer item, passes its value to an IntListener and
 * then finishes. handleNew seeds the transaction with an item starting at 0, and onObjectsAlt
 * reads back the first object returned.
 */
package unnamed;

public final class ItemCommand extends TerminalTransaction
{
  private final IntListener store;

  public ItemCommand(String title, wmt.common.framework.AddressBearing container, wmt.common.framework.Changeable changeable, IntListener store)
  {
      super(title, container, changeable);
      Preconditions.checkNoNulls(store);
      this.store = store;
  }
  
  protected final void handleNew(Transaction transaction)
  {
      // create new item in base
      IntegerValue item = new IntegerValue(getReadInterface(), Attributes2.ITEM_INDEX, 0);
      
      // add to the transaction
      transaction.addEntry(item);
  }

  protected final void onObjectsAlt(Object[] items)
  {
      // get new item
      IntegerValue item = (IntegerValue) items[0];
      
      store.accept(item.getValue());
      
      // close command
      finish();
  }
  
}
