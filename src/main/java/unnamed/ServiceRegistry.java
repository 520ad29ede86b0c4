package unnamed;

/** The first service a ServiceComponent depends on (the topology of the TOPOLOGY_ADAPTER). */
public interface ServiceRegistry extends wmt.common.framework.ServiceHost {
}
