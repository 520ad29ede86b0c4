package unnamed;

import wmt.common.framework.EventOID;

/** Keeps whether each event OID is used by an alarm, as the terminal reports them. */
public interface OidSource
{
    void clearAlarms();

    void setAlarm(boolean used, EventOID oid);

    /** A new report starts: what was kept is dropped. */
    default void flush() { clearAlarms(); }

    default void update(boolean used, EventOID oid) { setAlarm(used, oid); }
}
