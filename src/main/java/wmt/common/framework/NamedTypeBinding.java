package wmt.common.framework;

/**
 * Binds a service name to a service manager.
 */
public final class NamedTypeBinding implements ServiceDescriptor {
    private final String name;
    private final ServiceManager manager;

    public NamedTypeBinding(String name, ServiceManager manager) {
        this.name = name;
        this.manager = manager;
    }

    /** A service of the given name that reports to the same manager as the parent. */
    public NamedTypeBinding(ServiceDescriptor parent, String name) {
        this(name, parent.getManager());
    }

    public String getName() {
        return name;
    }

    public ServiceManager getManager() {
        return manager;
    }

    public String toString() {
        return name;
    }
}
