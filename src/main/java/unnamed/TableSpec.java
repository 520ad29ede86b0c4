/*
 * Describes a table to its users: its columns, rows, a list filter, sorters and an Integer limit.
 */
package unnamed;

import java.util.List;

public interface TableSpec
{
    public abstract ColumnKey[] getColumns();

    public abstract List getRows();

    public abstract List filter(List list);

    public abstract ChangeNotifier[] getSorters();

    public abstract Integer getLimit();
}
