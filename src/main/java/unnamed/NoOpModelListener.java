package unnamed;

final class NoOpModelListener
  implements TransactionListener
{
  private TaskOwner owner;

  /**
   * The owner token is not kept, and every connection state change is discarded.
   */
  NoOpModelListener(TaskOwner taskOwner, OwnerToken token)
  {
    this.owner = taskOwner;
  }

  public final void onStateChange(ConnectionEvent value)
  {
  }
}
