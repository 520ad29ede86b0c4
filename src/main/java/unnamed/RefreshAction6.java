package unnamed;

final class RefreshAction6
  implements Callback
{
  private FilteredRowTable owner;

  RefreshAction6(FilteredRowTable table)
  {
    owner = table;
  }

  /**
   * Delegates entirely to the owning table and holds no state.
   */
  public final void run()
  {
	  FilteredRowTable.applyFilter(owner);
  }
}
