/*
 * Orders row indexes, passed as Integers, by the values those rows hold in one column of the
 * owner's table, using the given value comparator.
 */
package unnamed;

import java.util.Comparator;

final class IndexedComparator implements Comparator
{
  private Comparator comparator;
  private ColumnKey source;
  private SortableTable owner;

  IndexedComparator(SortableTable table,
      Comparator valueComparator, ColumnKey column)
  {
    owner = table;
    comparator = valueComparator;
    source = column;
  }

  public final int compare(Object first, Object second)
  {
    // An argument that is not an Integer throws ClassCastException.
    int i = ((Integer)first).intValue();
    int j = ((Integer)second).intValue();
    Object firstValue = owner.table.getValue(i, source);
    
    Object secondValue = owner.table.getValue(j, source);
    
    return comparator.compare(firstValue, secondValue);
  }
}
