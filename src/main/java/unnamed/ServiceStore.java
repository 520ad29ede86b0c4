package unnamed;

/** The second service a ServiceComponent depends on (the interface topology of the TOPOLOGY_ADAPTER). */
public interface ServiceStore extends wmt.common.framework.ServiceHost {
}
