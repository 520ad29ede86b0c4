package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups a table's rows by the values of a CapabilityTable's key columns: each list of key values
 * maps to the records of the rows that have them, in row order.
 */
final class CapabilityMapping implements Evaluator
{
    private final CapabilityTable owner;
    private final RowSource rows;

    CapabilityMapping(CapabilityTable owner, RowSource rows)
    {
        this.owner = owner;
        this.rows = rows;
    }

    public Object evaluate(Accessor[] args)
    {
        Map map = new HashMap();
        for (int i = 0; i < rows.getRowCount(); i++)
        {
            List key = new ArrayList();
            for (int k = 0; k < owner.keys.length; k++)
            {
                key.add(rows.getValue(i, owner.keys[k]));
            }
            List records = (List) map.get(key);
            if (records == null)
            {
                map.put(key, records = new ArrayList());
            }
            records.add(new Record(rows, i));
        }
        return map;
    }
}
