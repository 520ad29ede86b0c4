/*
 * Callback whose run reapplies the owning FilteredRowTable's filter through its static
 * applyFilter.
 */
package unnamed;

final class FilterReapplier
  implements Callback
{
  private FilteredRowTable owner;

  FilterReapplier(FilteredRowTable table)
  {
    owner = table;
  }

  public final void run()
  {
	  FilteredRowTable.applyFilter(owner);
  }
}
