package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.TributaryStatus;

/**
 * Single-column table: one row per index below the accessor's count. Each row lists the statuses
 * whose event OIDs are currently in the alarm list.
 */
public final class EventOIDSelector
    implements TableSpec
{

    private EventOIDSelector(Accessor accessor, AlarmList alarmlist, EventOidMapping mapping, ColumnKey columnkey)
    {
        dataA = accessor;
        dataC = alarmlist;
        dataB = mapping;
        selection = columnkey;
    }

    public final ColumnKey[] getColumns()
    {
        return (new ColumnKey[] {
            selection
        });
    }

    public final List getRows()
    {
        ArrayList arraylist = new ArrayList();
        // The count is reread on every pass; a count of 0 or less gives no rows.
        for(int i = 0; i < ((DecimalValue)dataA.getValue()).intValue(); i++)
        {
            RowValues row = new RowValues();
            List list = collectOids(i);
            row.put(selection, list);
            arraylist.add(new Record(row));
        }

        return arraylist;
    }

    private List collectOids(int i)
    {
        ArrayList arraylist = new ArrayList();
        // The alarm OID set is rebuilt for every row index.
        Set set = collectSet();
        for(Iterator iterator = dataB.getGroups().iterator(); iterator.hasNext();)
        {
            Pair pair = (Pair)iterator.next();
            // Stays true until some member of this group has an active OID at this index.
            boolean flag = true;
            for(Iterator iterator1 = ((List)pair.second).iterator(); iterator1.hasNext();)
            {
                TributaryStatus tributarystatus = (TributaryStatus)iterator1.next();
                EventOID eventoid = dataB.getEventOid(tributarystatus, i);
                // A null OID means the status has no event at this index.
                if(eventoid != null && set.contains(eventoid))
                {
                    arraylist.add(tributarystatus);
                    flag = false;
                }
            }

            // no member of the group is active, so the group itself is listed
            if(flag)
                arraylist.add(pair.first);
        }

        TributaryStatus statuses[];
        int k = (statuses = dataB.getStatuses()).length;
        // Statuses from getStatuses follow the group entries, each added only when its OID is
        // active.
        for(int j = 0; j < k; j++)
        {
            TributaryStatus tributarystatus1 = statuses[j];
            EventOID eventoid1 = dataB.getEventOid(tributarystatus1, i);
            if(eventoid1 != null && set.contains(eventoid1))
                arraylist.add(tributarystatus1);
        }

        return arraylist;
    }

    private Set collectSet()
    {
        HashSet hashset = new HashSet();
        for(int i = 0; i < dataC.getRowCount(); i++)
        {
            // Only each alarm's event OID is kept; repeats collapse in the set.
            EventDefinition entry = (EventDefinition)dataC.getValueAt(i, AlarmList.lockedFlag);
            hashset.add(entry.getOid());
        }

        return hashset;
    }

    public final ChangeNotifier[] getSorters()
    {
        // The count accessor and the alarm list are the two change sources of this table.
        return (new ChangeNotifier[] {
            dataA, dataC
        });
    }

    public final List filter(List list)
    {
        return null;
    }

    public final Integer getLimit()
    {
        return null;
    }

    public static RowSource create(Accessor accessor, AlarmList alarmlist, EventOidTable2 eventoidtable2, ColumnKey columnkey)
    {
        return new CombinedTable(new EventOIDSelector(accessor, alarmlist, eventoidtable2, columnkey));
    }

    public static final ColumnKey DEFAULT_A = new SimpleColumnKey(false);
    public static final ColumnKey DEFAULT_B = new SimpleColumnKey(false);
    public static final ColumnKey DEFAULT_C = new SimpleColumnKey(false);
    private final Accessor dataA;
    private final EventOidMapping dataB;
    private final AlarmList dataC;
    private ColumnKey selection;

}
