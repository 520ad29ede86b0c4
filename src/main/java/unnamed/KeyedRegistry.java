/*
 * Registry that maps each alarm to a ConditionGroup and keeps a sorted array of the alarms whose
 * group currently evaluates true. addHandler creates a group on an alarm's first use and adds
 * conditions to it. updateKeys evaluates all groups, replaces the array and reports whether it
 * changed. getKeys returns the array from the last update, which is empty before the first one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class KeyedRegistry
{

    public KeyedRegistry()
    {
        entriesByKey = new HashMap();
        sortedKeys = new wmt.common.framework.Alarm[0];
    }

    public final wmt.common.framework.Alarm[] getKeys()
    {
        return sortedKeys;
    }

    public final boolean updateKeys()
    {
        ArrayList active = new ArrayList();
        for(Iterator iterator = entriesByKey.keySet().iterator(); iterator.hasNext();)
        {
            wmt.common.framework.Alarm alarm = (wmt.common.framework.Alarm)iterator.next();
            ConditionGroup group;
            if((group = (ConditionGroup)entriesByKey.get(alarm)).evaluate())
                active.add(alarm);
        }

        // Sorting by the alarms' natural order makes the result independent of HashMap iteration
        // order, so the equality check compares like with like.
        Collections.sort(active);
        wmt.common.framework.Alarm alarms[] = (wmt.common.framework.Alarm[])active.toArray(new wmt.common.framework.Alarm[active.size()]);
        boolean changed = !Preconditions.arraysEqual(alarms, sortedKeys);
        sortedKeys = alarms;
        return changed;
    }

    public final void addHandler(wmt.common.framework.Alarm alarm, Condition condition)
    {
        ConditionGroup group;
        if(!entriesByKey.containsKey(alarm))
        {
            group = new ConditionGroup();
            entriesByKey.put(alarm, group);
        } else
        {
            group = (ConditionGroup)entriesByKey.get(alarm);
        }
        group.add(condition);
    }

    private final Map entriesByKey;
    private wmt.common.framework.Alarm sortedKeys[];
}
