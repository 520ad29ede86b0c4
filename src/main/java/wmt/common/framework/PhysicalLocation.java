package wmt.common.framework;

/**
 * A physical place in the terminal: a numbered location, or one side of a pair placed there (for
 * example the second unit of a protected link).
 */
public final class PhysicalLocation implements NodeWrapper, Comparable {
    public static final PhysicalLocation TERMINAL = new PhysicalLocation("TERMINAL", 0, false);
    public static final PhysicalLocation SHELF = new PhysicalLocation("SHELF", 0, false);
    public static final PhysicalLocation SLOT = new PhysicalLocation("SLOT", 0, false);
    public static final PhysicalLocation UNIT = new PhysicalLocation("UNIT", 0, false);
    public static final PhysicalLocation PORT = new PhysicalLocation("PORT", 0, false);
    public static final PhysicalLocation CHANNEL = new PhysicalLocation("CHANNEL", 0, false);
    public static final PhysicalLocation LOCATION_1 = at(1), LOCATION_2 = at(2), LOCATION_3 = at(3),
        LOCATION_4 = at(4), LOCATION_5 = at(5), LOCATION_6 = at(6), LOCATION_7 = at(7), LOCATION_8 = at(8),
        LOCATION_9 = at(9), LOCATION_10 = at(10), LOCATION_11 = at(11), LOCATION_12 = at(12), LOCATION_13 = at(13);
    public static final PhysicalLocation FIRST = LOCATION_1, SECOND = LOCATION_2, THIRD = LOCATION_3,
        FOURTH = LOCATION_4, FIFTH = LOCATION_5, SIXTH = LOCATION_6;

    private final String name;
    private final int index;
    private final boolean second;

    private PhysicalLocation(String name, int index, boolean second) {
        this.name = name;
        this.index = index;
        this.second = second;
    }

    private static PhysicalLocation at(int index) {
        return new PhysicalLocation("Location " + index, index, false);
    }

    public String getName() {
        return second ? name + " (2)" : name;
    }

    /** The name a port at this location is matched by. */
    public String getPortName() {
        return getName();
    }

    public String getLabel() {
        return getName();
    }

    public String getDisplayName() {
        return getName();
    }

    public int getIndex() {
        return index;
    }

    public int getSlotNumber() {
        return index;
    }

    /** True for a numbered location, which can hold a pair. */
    public boolean isPair() {
        return index > 0;
    }

    /** The second side of the pair placed here. */
    public PhysicalLocation paired() {
        return withSide(Side.SECOND);
    }

    public PhysicalLocation withSide(Side side) {
        boolean wantSecond = side == Side.SECOND;
        return wantSecond == second || !isPair() ? this : new PhysicalLocation(name, index, wantSecond);
    }

    /** The other side of the pair. */
    public PhysicalLocation getPartner() {
        return withSide(second ? Side.FIRST : Side.SECOND);
    }

    /** A pair's second side lies within its first side's location. */
    public boolean hasParent() {
        return second;
    }

    public PhysicalLocation getParent() {
        return withSide(Side.FIRST);
    }

    /** No location is known to be on a cross box: the unit's own backplane. */
    public Backplane getBackplane() {
        return Backplane.STANDARD;
    }

    /** The kind of unit the location belongs to: the IDU's named locations, the INU's numbered ones. */
    public unnamed.GroupKind getGroupKind() {
        return isPair() ? unnamed.GroupKind.DOUBLE : unnamed.GroupKind.SINGLE;
    }

    /** The second side of a pair is the secondary; any other location the primary. */
    public PortRole getRole() {
        return second ? PortRole.SECONDARY : PortRole.PRIMARY;
    }

    /** Location number, then side: "3" or "3.2"; the node controller's (TERMINAL) is its context, NODE_CONTROLLER. */
    public String getPath() {
        if (this == TERMINAL) return ComponentContext.NODE_CONTROLLER.getPath();
        return second ? index + ".2" : String.valueOf(index);
    }

    public String getKey() {
        return getPath();
    }

    /** The id a location is found by: the id of its context, its path. */
    public String getId() {
        return getPath();
    }

    /** The id of the component context at this location: its path. */
    public String getComponentId() {
        return getPath();
    }

    /** A pair's second side: fitted only where the pair is protected. */
    public boolean isOptional() {
        return second;
    }

    public Location toLocation() {
        return new Location(null, getPath());
    }

    public ComponentContext getContext() {
        return ComponentContext.forLocation(this);
    }

    public int compareTo(Object o) {
        PhysicalLocation other = (PhysicalLocation) o;
        if (index != other.index) return index < other.index ? -1 : 1;
        if (second != other.second) return second ? 1 : -1;
        return name.compareTo(other.name);
    }

    public boolean equals(Object o) {
        return o instanceof PhysicalLocation && compareTo(o) == 0;
    }

    public int hashCode() {
        return name.hashCode() * 31 + index * 2 + (second ? 1 : 0);
    }

    public String toString() {
        return getName();
    }
}
