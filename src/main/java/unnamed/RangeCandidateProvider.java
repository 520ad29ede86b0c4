/*
 * Lists the choices for a range cell: the current value plus every other same-size window within 1
 * to absoluteMax that avoids the limited values, sorted by the TreeSet.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;

final class RangeCandidateProvider
  implements RowRangeSource
{
  private JTable table;
  private ColumnDescriptor model;
  
  RangeCandidateProvider(ColumnDescriptor model, JTable table)
  {
    this.model = model;
    this.table = table;
  }
  
  public final Object[] getRows(int column, int row)
  {
    RangeModel value = (RangeModel)table.getValueAt(row, column);
    TreeSet rows = new TreeSet();
    int size = value.getRange().getSize();
    rows.add(value);
    Set limitedCannotUse = value.getLimitedCannotUse();
    // For example size 3, absoluteMax 6 and min 2 try starts 1, 3 and 4, giving [1,3], [3,5] and
    // [4,6] unless a blocked value falls inside.
    for (int i = 1; i <= value.getAbsoluteMax() - size + 1; i++) {
      if (i != value.getMin())
      {
        IntRange range = new IntRange(i, i + size - 1);
        if (!range.containsAny(limitedCannotUse)) {
          rows.add(new RangeModel(range, range, size, value.getCannotUse(), value.getAbsoluteMax(), value.getPrioritySizes()));
        }
      }
    }
    return rows.toArray();
  }
}
