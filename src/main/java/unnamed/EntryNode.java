package unnamed;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EventOID;

/**
 * The alarm tree entry of one registry entry (an alarm definition): shown by its name, marked while
 * raised; one raised since the tree's history was last reset (refresh) stays marked, as cleared.
 */
public final class EntryNode implements TreeEntry
{
    private final ComponentEntry entry;
    private boolean active;
    private boolean raisedSince;

    public EntryNode(ComponentEntry entry)
    {
        Preconditions.checkNoNulls(entry);
        this.entry = entry;
    }

    /** The registry entry (alarm definition) of this tree entry. */
    public ComponentEntry getEntry()
    {
        return entry;
    }

    public EventOID getLocation()
    {
        return entry.getOid();
    }

    public EventOID getEventOid()
    {
        return entry.getOid();
    }

    public int getId()
    {
        return entry.getIndex();
    }

    public synchronized void setActive(boolean active)
    {
        this.active = active;
        raisedSince |= active;
    }

    /** Resets the history: only a raised alarm stays marked. */
    public synchronized void refresh()
    {
        raisedSince = active;
    }

    public synchronized boolean isSelectable()
    {
        return active || raisedSince;
    }

    public synchronized String toString()
    {
        return active ? entry + " (active)" : raisedSince ? entry + " (cleared)" : entry.toString();
    }
}
