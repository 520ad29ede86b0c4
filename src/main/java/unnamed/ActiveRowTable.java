/*
 * Keeps a sorted set of the keys of every row not marked ignored and hands them out as an array of
 * ModemProfileType. The constructor picks the info column from the primary flag and registers a
 * view that forwards model changes back to this table.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public final class ActiveRowTable extends BaseRowTable
    implements RowKeyProvider
{
    private Set keys;
    ColumnInfo renderer;

    public ActiveRowTable(wmt.common.framework.ServiceDescriptor serviceDescriptor, Owner owner,
        wmt.common.framework.Changeable changeable, boolean primary)
    {
        super(serviceDescriptor, owner, changeable);
        keys = new TreeSet();
        renderer = primary ? Attributes2.INFO : Attributes2.SECONDARY_INFO;
        addView(new ViewFactory3(this,
            new ModelChangeForwarder(this)));
    }

    public final void refreshKeys()
    {
        // Clearing first drops keys of rows removed since the last refresh; the TreeSet sorts keys
        // in natural order and keeps one copy of duplicates.
        keys.clear();
        for (final RowEntry currentEntry : (Collection<RowEntry>) getRows())
        {
            final RowEntry rowEntry;
            if (!(rowEntry = currentEntry).isIgnored())
                keys.add(rowEntry.getKey());
        }

        super.refreshKeys();
    }

    public final ModemProfileType[] getKeys()
    {
        return (ModemProfileType[]) keys.toArray(new ModemProfileType[keys.size()]);
    }
}
