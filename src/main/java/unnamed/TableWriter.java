package unnamed;

/**
 * Value holder that appends the written values to a table
 */
public final class TableWriter
    extends FilteredItems
    implements IndexedValueHolder
{
  private final MonitorSettings table;
  private ColumnKey writableColumn;

  /**
   * The writable column is looked up twice, for super and for the field. Both lookups throw the
   * same exception on a bad table.
   */
  public TableWriter(MonitorSettings table)
  {
    super(table, findWritableColumn(table));
    this.writableColumn = findWritableColumn(table);
    this.table = table;
  }

  /**
   * Requires exactly one writable column. Zero or more than one throws IllegalArgumentException.
   */
  private static ColumnKey findWritableColumn(RowSource source)
  {
    ColumnKey found = null;
    ColumnKey columns[] = source.getColumns();
    for(int j = 0, k=columns.length; j<k; j++)
    {
       ColumnKey column;
       if(!(column=columns[j]).isWritable())
          continue;
       if(found != null)
          throw new IllegalArgumentException((new StringBuffer()).append("Table ").append(source).append(" has more than 1 writable columns").toString());
       found = column;
    }

    if(found == null)
       throw new IllegalArgumentException((new StringBuffer()).append("Table ").append(source).append(" does not have writable column").toString());
    else
       return found;
  }

  /**
   * Appends a new row to the table with the given value in
   * the writable column
   */
  public final boolean setValue(Object obj)
  {
    // endUpdate sits in finally, so the update bracket is closed even if addRow or setValueAt
    // throws.
    Manager.beginUpdate();
    try
    {
      // Append a row to the table
      int rowIndex = table.getRowCount();
      table.addBlankRow();
      // Set the value of the writable column in it
      table.setValueAt(rowIndex, writableColumn, obj);
    }
    finally
    {
      Manager.endUpdate();
    }
    return true;
  }

  /**
   * Setting the index removes row i rather than selecting it.
   */
  public final void setIndex(int i)
  {
    table.removeRow(i);
  }

  public final int getIndex()
  {
    return table.getDisplayRowCount();
  }
}
