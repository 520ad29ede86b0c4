package unnamed;

final class NoOpModelListener
  implements TransactionListener
{
  private TaskOwner owner;

  /**
   * The owner token is not kept, and every connection state change is discarded.
   */
  NoOpModelListener(TaskOwner paramTaskOwner, OwnerToken paramOwnerToken)
  {
    this.owner = paramTaskOwner;
  }

  public final void onStateChange(ConnectionEvent value)
  {
  }
}
