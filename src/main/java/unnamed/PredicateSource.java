/*
 * Serves as a table spec whose rows are those of a row source that a row filter matches, with the
 * source's columns; the source is the only change notifier given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a table that a row filter accepts.
 */
final class PredicateSource implements TableSpec
{
    private final RowSource source;
    private final RowFilter filter;

    PredicateSource(RowSource source, RowFilter filter)
    {
        this.source = source;
        this.filter = filter;
    }

    public ColumnKey[] getColumns()
    {
        return source.getColumns();
    }

    public List getRows()
    {
        List rows = new ArrayList();
        // Rows are filtered afresh on each call and keep the source's order; an empty source
        // yields an empty list.
        for (Iterator i = Record.getRows(source).iterator(); i.hasNext();)
        {
            Record row = (Record) i.next();
            if (filter.matches(row))
                rows.add(row);
        }
        return rows;
    }

    public List filter(List rows)
    {
        return null;
    }

    public ChangeNotifier[] getSorters()
    {
        return new ChangeNotifier[] {source};
    }

    public Integer getLimit()
    {
        return null;
    }
}
