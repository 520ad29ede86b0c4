/*
 * Combines the maps held by a list of accessors into one new HashMap. On equal keys, maps later in
 * the list overwrite earlier ones.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class MapMerger implements Evaluator
{
    private List maps;

    MapMerger(List list)
    {
        maps = list;
    }

    public final Object evaluate(Accessor[] args)
    {
        final HashMap merged;
        merged = new HashMap();
        for (final Iterator i = maps.iterator(); i.hasNext();)
        {
            final Accessor accessor;
            // Example: maps {a=1} then {a=2, b=3} give {a=2, b=3}.
            for (final Object entry : ((Map) (accessor =
                (Accessor) i.next()).getValue()).keySet())
                merged.put(entry, ((Map) accessor.getValue()).get(entry));

        }

        return merged;
    }
}
