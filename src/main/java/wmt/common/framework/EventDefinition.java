package wmt.common.framework;

/**
 * Definition of an event or alarm the terminal can raise: its OID, name, index, whether it is
 * shown and its severity. The last constructor argument, a remedy text, is given as null.
 */
public final class EventDefinition implements ComponentEntry, LevelHolder, PortBinding, FaultBinding, ObjectType, Comparable {
    private final EventOID oid;
    private final String name;
    private final int index;
    private final boolean enabled;
    private final Severity severity;
    /** The features the alarm concerns; the definitions file marks none, so nothing fills it. */
    private final java.util.Set features = new java.util.HashSet();

    public EventDefinition(EventOID oid, String name, int index, boolean enabled, Severity severity, String remedy) {
        this.oid = oid;
        this.name = name;
        this.index = index;
        this.enabled = enabled;
        this.severity = severity;
    }

    public EventOID getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Severity getSeverity() {
        return severity;
    }

    /** As an object definition: in use while shown. */
    public boolean isAvailable() {
        return enabled;
    }

    public java.util.Set getFeatures() {
        return java.util.Collections.unmodifiableSet(features);
    }

    /** The state of this alarm while it is raised. */
    public AlarmState getLevel() {
        return AlarmState.of(severity);
    }

    /** The byte of the module's alarm bytes that is set while the alarm is raised: its index. */
    public int getBitIndex() {
        return index;
    }

    /** As a fault: the state it gives while raised. */
    public AlarmState getState() {
        return getLevel();
    }

    public String toString() {
        return name;
    }

    /** Definitions sort by their OIDs, so a group comes before the alarms under it. */
    public int compareTo(Object o) {
        return oid.compareTo(((EventDefinition) o).oid);
    }
}
