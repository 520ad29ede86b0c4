/*
 * Maps each destination to a set of event definitions. put merges new definitions with any set
 * already stored, and putSet replaces the set outright. get never returns null.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class SetRegistry
{
    private Map map;

    private SetRegistry(AlarmSetModel alarmSetModel, byte unused)
    {
        super();
        map = new HashMap();
    }

    public final void put(Destination destination, wmt.common.framework.EventDefinition[] array)
    {
        final HashSet hashSet;
        // Example: with {A, B} stored, put with B and C stores a new set {A, B, C} in place of the
        // old one.
        hashSet = new HashSet(Arrays.asList(array));
        Set set;
        if ((set = get(destination)) != null)
            hashSet.addAll(set);
        map.put(destination, hashSet);
    }

    public final void putSet(Destination destination, Set set)
    {
        map.put(destination, set);
    }

    public final boolean contains(Destination destination)
    {
        return map.containsKey(destination);
    }

    public final Set get(Destination destination)
    {
        Set set;
        // An unknown destination gets a new empty set that is not stored, so adding to it changes
        // nothing here.
        if ((set = (Set) map.get(destination)) == null)
            set = new HashSet();
        return set;
    }

    public final int size()
    {
        return map.size();
    }

    public final void clear()
    {
        map.clear();
    }

    SetRegistry(AlarmSetModel alarmSetModel)
    {
        this(alarmSetModel, (byte) 0);
    }

    public final boolean remove(Destination destination)
    {
        return map.remove(destination) != null;
    }

    public final Set keys()
    {
        // keySet is a live view of the map, so removing a key from it removes that entry.
        return map.keySet();
    }
}
