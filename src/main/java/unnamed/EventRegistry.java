/*
 * Holds event definitions in a list and in two lookups, one keyed by OID and one by integer index.
 * Adding checks both keys for clashes before changing any collection. Each add marks the list
 * unsorted, so the next toSortedArray call sorts again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EventOID;

public final class EventRegistry
{

    public EventRegistry()
    {
        models = new ArrayList();
        modelOidLookup = new HashMap();
        modelIndexLookup = new HashMap();
        sorted = false;
    }

    public final wmt.common.framework.EventDefinition findByOid(EventOID oid)
    {
        return (wmt.common.framework.EventDefinition)modelOidLookup.get(oid);
    }

    public final wmt.common.framework.EventDefinition findByIndex(int index)
    {
        // Returns null when no definition has this index.
        return (wmt.common.framework.EventDefinition)modelIndexLookup.get(new Integer(index));
    }

    public final void clear()
    {
        sorted = false;
        models.clear();
        modelOidLookup.clear();
        modelIndexLookup.clear();
    }

    public final wmt.common.framework.EventDefinition[] toSortedArray()
    {
        // Sorts the list in place by the definitions' natural order when definitions were added
        // since the last sort. Each call returns a new array.
        if(!sorted)
        {
            // Reordering the list does not touch the two lookup maps, which hold the same
            // definition objects.
            Collections.sort(models);
            sorted = true;
        }
        return (wmt.common.framework.EventDefinition[])models.toArray(new wmt.common.framework.EventDefinition[models.size()]);
    }

    public final void add(wmt.common.framework.EventDefinition definition)
    {
        // Both duplicate checks run before the list or maps change, so a rejected definition
        // leaves the registry as it was. The message names the new definition first, then the
        // stored one.
        if(modelOidLookup.containsKey(definition.getOid()))
        {
            wmt.common.framework.EventDefinition existing = (wmt.common.framework.EventDefinition)modelOidLookup.get(definition.getOid());
            throw new IllegalArgumentException((new StringBuilder()).append("Duplicate OID: ").append(definition).append(", ").append(existing).toString());
        }
        if(modelIndexLookup.containsKey(PositionMap.boxInt(definition.getIndex())))
        {
            wmt.common.framework.EventDefinition existing = (wmt.common.framework.EventDefinition)modelIndexLookup.get(PositionMap.boxInt(definition.getIndex()));
            throw new IllegalArgumentException((new StringBuilder()).append("Duplicate Index: ").append(definition).append(", ").append(existing).toString());
        }
        models.add(definition);
        sorted = false;
        modelOidLookup.put(definition.getOid(), definition);
        modelIndexLookup.put(new Integer(definition.getIndex()), definition);
    }

    private final List models;
    private final Map modelOidLookup;
    private final Map modelIndexLookup;
    private boolean sorted;
}
