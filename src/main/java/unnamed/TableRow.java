package unnamed;

import java.util.Comparator;

import javax.swing.table.TableModel;

public final class TableRow
    implements Comparable
{
  private TableModel model;
  private int row;
  private Object sortKey;
  private Comparator comparator;

  /**
   * A column of -1 sorts by the original row index. Otherwise the cell value is captured now, so
   * later edits do not move the row.
   */
  public TableRow(TableModel tableModel, int rowIndex, int column, Comparator keyComparator)
  {
    model = tableModel;
    row = rowIndex;
    
    if (column == -1)
    {
      sortKey = new Integer(rowIndex);
    } else
    {
      sortKey = getValueAt(column);
    }
    comparator = keyComparator;
  }

  public final boolean isCellEditable(int i)
  {
    return model.isCellEditable(row, i);
  }

  public final Object getValueAt(int i)
  {
    return model.getValueAt(row, i);
  }

  public final void setValueAt(Object obj, int i)
  {
    model.setValueAt(obj, row, i);
  }

  /**
   * The comparator must accept whatever the sort keys hold, Integer or cell values.
   */
  public final int compareTo(Object obj)
  {
    TableRow other = (TableRow)obj;
    Object otherKey = other.sortKey;
    return comparator.compare(sortKey, otherKey);
  }

  /**
   * Compares only row indices, not models.
   */
  public final boolean sameRow(TableRow tablerow)
  {
    if (row == tablerow.row)
      return true;
    else
      return false;
  }

  /** The source row this row shows. */
  final int getRow()
  {
    return row;
  }

  /**
   * Source rows were inserted (count above 0) or removed (count below 0) before this one, from
   * index from on: the row moves by count, and so does a sort key that is the row index.
   */
  final void shift(int from, int count, boolean indexKey)
  {
    if (row >= from)
    {
      row += count;
      if (indexKey)
        sortKey = new Integer(row);
    }
  }

  /**
   * Inclusive at both ends, e.g. inRange(2, 4) holds for rows 2, 3 and 4.
   */
  public final boolean isInRange(int i, int j)
  {
    if (row >= i && row <= j)
      return true;
    else
      return false;
  }
}
