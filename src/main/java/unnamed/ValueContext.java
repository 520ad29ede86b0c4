package unnamed;

/**
 * The kind of an interface, port or route: a named constant, or the kind made for a location.
 * A disabled kind, such as HIDDEN, takes no next hop.
 */
public final class ValueContext {
    public static final ValueContext DEFAULT = new ValueContext("Default", true, null);
    public static final ValueContext HIDDEN = new ValueContext("Hidden", false, null);
    public static final ValueContext ETHERNET_PORT = new ValueContext("Ethernet Port", true, null);
    public static final ValueContext MAINT_PORT = new ValueContext("Maint V.24 Port", true, null);
    public static final ValueContext NCC_PORT_1 = new ValueContext("NCC Port 1", true, null);
    public static final ValueContext NCC_PORT_2 = new ValueContext("NCC Port 2", true, null);
    public static final ValueContext NCC_PORT_3 = new ValueContext("NCC Port 3", true, null);
    public static final ValueContext NCC_PORT_4 = new ValueContext("NCC Port 4", true, null);
    public static final ValueContext NCC_PORT_5 = new ValueContext("NCC Port 5", true, null);
    public static final ValueContext NCC_PORT_6 = new ValueContext("NCC Port 6", true, null);

    private final String name;
    private final boolean enabled;
    private final Object location;

    private ValueContext(String name, boolean enabled, Object location) {
        this.name = name;
        this.enabled = enabled;
        this.location = location;
    }

    /** The kind of the interface at a location; two are equal when their locations are. */
    public static ValueContext of(Object location) {
        Preconditions.checkNoNulls(location);
        return new ValueContext(location.toString(), true, location);
    }

    public static ValueContext fromLocation(Object location) {
        return of(location);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean equals(Object o) {
        return this == o || (location != null && o instanceof ValueContext && location.equals(((ValueContext) o).location));
    }

    public int hashCode() {
        return location == null ? System.identityHashCode(this) : location.hashCode();
    }

    public String toString() {
        return name;
    }
}
