/*
 * Joins two row sources into one table spec. Rows of the first come before those of the second,
 * columns are the union in first-seen order, and both sources are returned by getSorters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of two tables one after the other, with the columns of both.
 */
final class MergedRows implements TableSpec
{
    private final RowSource first;
    private final RowSource second;

    MergedRows(RowSource first, RowSource second)
    {
        this.first = first;
        this.second = second;
    }

    public ColumnKey[] getColumns()
    {
        // The LinkedHashSet drops a column the second source repeats and keeps the first source's
        // order, so columns A,B and B,C give A,B,C.
        Set columns = new LinkedHashSet(Arrays.asList(first.getColumns()));
        columns.addAll(Arrays.asList(second.getColumns()));
        return (ColumnKey[]) columns.toArray(new ColumnKey[columns.size()]);
    }

    public List getRows()
    {
        List rows = new ArrayList(Record.getRows(first));
        rows.addAll(Record.getRows(second));
        return rows;
    }

    public List filter(List rows)
    {
        return null;
    }

    public ChangeNotifier[] getSorters()
    {
        return new ChangeNotifier[] {first, second};
    }

    public Integer getLimit()
    {
        return null;
    }
}
