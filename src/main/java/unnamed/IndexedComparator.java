package unnamed;

import java.util.Comparator;

final class IndexedComparator implements Comparator
{
  private Comparator comparator;
  private ColumnKey source;
  private SortableTable owner;

  IndexedComparator(SortableTable sortabletable1,
      Comparator comparator1, ColumnKey columnkey1)
  {
    owner = sortabletable1;
    comparator = comparator1;
    source = columnkey1;
  }

  /**
   * Both arguments must be Integer row indices. The values of those rows in the source column are
   * compared, so sorting indices orders the rows.
   */
  public final int compare(Object obj1, Object obj2)
  {
    int i = ((Integer)obj1).intValue();
    int j = ((Integer)obj2).intValue();
    Object obj3 = owner.table.getValue(i, source);
    
    Object obj4 = owner.table.getValue(j, source);
    
    int ret1 = comparator.compare(obj3, obj4);
    return ret1;
  }
}
