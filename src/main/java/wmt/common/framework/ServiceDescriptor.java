package wmt.common.framework;

/**
 * Names a service and the manager that it reports to.
 */
public interface ServiceDescriptor {

    String getName();

    ServiceManager getManager();

    /** The name under the names some factories read it by. */
    default String getContext() {
        return getName();
    }

    default String getAddress() {
        return getName();
    }
    default String getKey() {
        return getName();
    }
}
