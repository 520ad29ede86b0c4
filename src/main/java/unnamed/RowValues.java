package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of a row being built, by column; a Record is made from it.
 */
public final class RowValues
{
    final Map map = new HashMap();

    public void put(ColumnKey column, Object value)
    {
        map.put(column, value);
    }

    public void set(ColumnKey column, Object value)
    {
        put(column, value);
    }
}
