/*
 * Callback that re-sorts the owner table by its current sort key and order, then publishes the new
 * order.
 */
package unnamed;

final class SortOrderRefresher implements Callback
{
  private SortableTable owner;

  SortOrderRefresher(SortableTable table)
  {
    owner = table;
  }

  public final void run()
  {
    SortableTable.sort(owner, owner.sortKey, owner.sortOrder);
    SortableTable.publishOrder(owner);
  }
}
