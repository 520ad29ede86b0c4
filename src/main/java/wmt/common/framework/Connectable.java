package wmt.common.framework;

import unnamed.Preconditions;

/**
 * A <code>Connectable</code> is the circuit model interpretation of a
 * <code>CompositeComponent</code> seen from one of its sides.
 */
public final class Connectable implements ComponentValue {

    private ConnectionType side;

    private CompositeComponent component;

    private final Offsettable status;

    public Connectable(ConnectionType aSide, CompositeComponent aComponent, Offsettable aStatusCounter) {
        // All three arguments are required.
        Preconditions.checkNoNulls(aSide, aComponent, aStatusCounter);
        component = aComponent;
        side = aSide;
        status = aStatusCounter;
    }

    /**
     * Leaves side and component null with a zero status. getLabel and toString then report
     * "Unknown".
     */
    protected Connectable()
    {
        this.status = new ZeroOffset();
    }

    public final int getStatus() {
        return status.getOffset();
    }

    /** The number of connectable ports: the status count. */
    public final int getCount() {
        return getStatus();
    }

    /** Another name callers use for getCount. */
    public final int getConnectionSize() {
        return getStatus();
    }

    /**
     * @return a naming label describing the component and its side, or
     *         "Unknown" when no component is attached
     */
    public final String getLabel() {
        // Only excess sides get a suffix, e.g. "<id> East". Other sides use the bare ID.
        if (!isAttached()) {
            return "Unknown";
        } else if (side.isExcessEast()) {
            return new StringBuffer().append(component.getID()).append(" ").append("East").toString();
        } else if (side.isExcessWest()) {
            return new StringBuffer().append(component.getID()).append(" ").append("West").toString();
        } else {
            return component.getID();
        }
    }

    public final NodeWrapper getLocation() {
        return component.getLocation();
    }

    public final String toString() {
        if (isAttached()) {
            SdhMode connector;
            // LOCAL sides always use SdhMode.LOCAL. WAYSIDE sides use the wayside type, and any
            // other side uses the main connection type.
            if (side.getCategory() == PortDirection.LOCAL) {
                connector = SdhMode.LOCAL;
            } else if (side.getCategory() == PortDirection.WAYSIDE) {
                connector = component.getWaysideConnectionType();
            } else {
                connector = component.getConnectionType();
            }
            // Format: Connectable[label;side;<status>x<connector>].
            return new StringBuffer().append("Connectable[").append(getLabel()).append(";").append(side).append(";")
                    .append(getStatus()).append("x").append(connector).append("]").toString();
        } else {
            return "Unknown";
        }
    }

    /**
     * Equality is based on the location of the component and the side of the
     * component.
     */
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof Connectable)) { return false; }

        final Connectable connectable = (Connectable) o;

        // Equality uses the location key and side only. Component identity and status are ignored,
        // and hashCode uses the same two values.
        if (!getLocationKey().equals(connectable.getLocationKey())) { return false; }
        if (!side.equals(connectable.side)) { return false; }

        return true;
    }

    public final int hashCode() {
        return 29 * side.hashCode() + getLocationKey().hashCode();
    }

    private boolean isAttached() {
        try {
            return component != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String getLocationKey() {
        return component.getLocation().getKey();
    }
}
