package unnamed;

final class RefreshAction6
  implements Callback
{
  private FilteredRowTable owner;

  RefreshAction6(FilteredRowTable filteredrowtable1)
  {
    owner = filteredrowtable1;
  }

  /**
   * Delegates entirely to the owning table and holds no state.
   */
  public final void run()
  {
	  FilteredRowTable.applyFilter(owner);
  }
}
