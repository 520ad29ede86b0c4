/*
 * Wraps each row of a table as an IndexedTable at its index; a table without output gives an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The rows of a table as Instances. */
final class RowSources
{
    private RowSources()
    {
    }

    static List toList(RowSource rows)
    {
        List list = new ArrayList();
        if (rows.hasOutput())
            for (int i = 0; i < rows.getRowCount(); i++)
                list.add(new IndexedTable(rows, i));
        return list;
    }
}
