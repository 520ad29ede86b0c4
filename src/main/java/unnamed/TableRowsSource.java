/*
 * Presents a row source as a table spec, with the source as its only sorter and with no filter or
 * row limit.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TableRowsSource
    implements TableSpec
{

    public TableRowsSource(RowSource table, Record placeholder)
    {
        this.table = table;
        row = placeholder;
    }

    public final ColumnKey[] getColumns()
    {
        return table.getColumns();
    }

    public final ChangeNotifier[] getSorters()
    {
        ChangeNotifier sorters[] = new ChangeNotifier[1];
        sorters[0] = table;
        return sorters;
    }

    public final List getRows()
    {
        // An empty table yields a one-row list holding the placeholder, so the table never shows
        // zero rows. This list from Arrays.asList is fixed-size.
        if(table.size() == 0)
            return Arrays.asList(new Record[] {
                row
            });
        else
            return Record.getRows(table);
    }

    public final List filter(List values)
    {
        return null;
    }

    public final Integer getLimit()
    {
        return null;
    }

    private final RowSource table;
    private final Record row;
}
