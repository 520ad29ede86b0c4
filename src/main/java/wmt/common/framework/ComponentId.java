package wmt.common.framework;

/**
 * Identifies a component by its id, or stands for the node controller card, the terminal or the
 * default subject. As a service descriptor it names a component's service, which reports to no
 * manager.
 */
public final class ComponentId implements ServiceDescriptor, ErrorReport {
    public static final ComponentId NCC = new ComponentId("NCC", false);
    public static final ComponentId TERMINAL = new ComponentId("TERMINAL", false);
    public static final ComponentId DEFAULT = new ComponentId("DEFAULT", false);
    private static final ServiceManager NO_MANAGER = new EmptyServiceDetails();

    private final String id;
    private final boolean component;

    public ComponentId(String id) {
        this(id, true);
    }

    private ComponentId(String id, boolean component) {
        this.id = id;
        this.component = component;
    }

    /** False for NCC, TERMINAL and DEFAULT. */
    public boolean isComponent() {
        return component;
    }

    public String getName() {
        return id;
    }

    public ServiceManager getManager() {
        return NO_MANAGER;
    }

    public String getText() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof ComponentId && ((ComponentId) o).id.equals(id) && ((ComponentId) o).component == component;
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}
