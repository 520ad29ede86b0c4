package wmt.common.framework;

/**
 * Names a service and the manager that it reports to.
 */
public interface ServiceDescriptor {

    String getName();

    ServiceManager getManager();
}
