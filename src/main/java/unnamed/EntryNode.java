package unnamed;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EventOID;

/** The alarm tree entry of one registry entry (an alarm definition): shown by its name, marked while raised. */
public final class EntryNode implements TreeEntry
{
    private final ComponentEntry entry;
    private boolean active;
    private boolean shownActive;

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
    }

    public synchronized void refresh()
    {
        shownActive = active;
    }

    public synchronized boolean isSelectable()
    {
        return shownActive;
    }

    public String toString()
    {
        return isSelectable() ? entry + " (active)" : entry.toString();
    }
}
