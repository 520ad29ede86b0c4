package unnamed;

final class NoOpModelListener
  implements TransactionListener
{
  private TaskOwner owner;

  /**
   * The owner token is not kept, and onValue discards every value.
   */
  NoOpModelListener(TaskOwner paramTaskOwner, OwnerToken paramOwnerToken)
  {
    this.owner = paramTaskOwner;
  }

  public final void onValue(TransactionValue value)
  {
  }
}
