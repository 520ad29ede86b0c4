/*
 * For each row index, builds the list of tributary statuses to show by matching the alarm list's
 * event OIDs against the mapping's OIDs for that index. getRows loops up to the count accessor's
 * current value. For each row, collectOids checks the mapping's groups and then its individual
 * statuses against the set built by collectSet. The count accessor and the alarm list are exposed
 * as the change sources, and create wraps the spec in a CombinedTable.
 */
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
 * whose event OIDs are currently in the alarm list, and the head status of each group (its OK
 * status) none of whose members is in it.
 */
public final class EventOIDSelector
    implements TableSpec
{

    private EventOIDSelector(Accessor accessor, AlarmList alarmlist, EventOidMapping mapping, ColumnKey columnkey)
    {
        countSource = accessor;
        alarmList = alarmlist;
        oidMapping = mapping;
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
        // The bound is re-read from the accessor on each pass, and a count of 0 yields an empty
        // list.
        for(int i = 0; i < ((DecimalValue)countSource.getValue()).intValue(); i++)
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
        // This set is rebuilt for every row, so each row sees the alarm list as it stands at that
        // moment.
        Set set = collectSet();
        for(Iterator iterator = oidMapping.getGroups().iterator(); iterator.hasNext();)
        {
            Pair pair = (Pair)iterator.next();
            boolean noneActive = true;
            for(Iterator members = ((List)pair.second).iterator(); members.hasNext();)
            {
                TributaryStatus status = (TributaryStatus)members.next();
                // A member with no OID for this index is skipped and never counts as active.
                EventOID oid = oidMapping.getEventOid(status, i);
                if(oid != null && set.contains(oid))
                {
                    arraylist.add(status);
                    noneActive = false;
                }
            }

            // no member of the group is active, so the group's head (its OK status) is listed
            if(noneActive)
                arraylist.add(pair.first);
        }

        // A second pass runs over the mapping's plain status array, checked the same way, and its
        // matches are appended after all group results.
        TributaryStatus statuses[];
        int k = (statuses = oidMapping.getStatuses()).length;
        for(int j = 0; j < k; j++)
        {
            TributaryStatus status = statuses[j];
            EventOID oid = oidMapping.getEventOid(status, i);
            if(oid != null && set.contains(oid))
                arraylist.add(status);
        }

        return arraylist;
    }

    private Set collectSet()
    {
        HashSet hashset = new HashSet();
        for(int i = 0; i < alarmList.getRowCount(); i++)
        {
            // Each alarm row's lockedFlag column holds an EventDefinition. Its OID goes into the
            // set, and duplicates collapse.
            EventDefinition entry = (EventDefinition)alarmList.getValueAt(i, AlarmList.lockedFlag);
            hashset.add(entry.getOid());
        }

        return hashset;
    }

    /**
     * These are the count accessor and the alarm list, the inputs that getRows reads besides the
     * mapping.
     */
    public final ChangeNotifier[] getSorters()
    {
        return (new ChangeNotifier[] {
            countSource, alarmList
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

    public static RowSource create(Accessor accessor, AlarmList alarmlist, EventOidTable2 mapping, ColumnKey columnkey)
    {
        // The mapping arrives as an EventOidTable2 and is stored as an EventOidMapping.
        return new CombinedTable(new EventOIDSelector(accessor, alarmlist, mapping, columnkey));
    }

    public static final ColumnKey DEFAULT_A = new SimpleColumnKey(false);
    public static final ColumnKey DEFAULT_B = new SimpleColumnKey(false);
    public static final ColumnKey DEFAULT_C = new SimpleColumnKey(false);
    private final Accessor countSource;
    private final EventOidMapping oidMapping;
    private final AlarmList alarmList;
    private ColumnKey selection;

}
