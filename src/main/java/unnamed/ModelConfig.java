package unnamed;

/**
 * Tells what a band configuration allows now; a service its users depend on.
 */
public interface ModelConfig extends wmt.common.framework.ServiceHost {
    boolean isAddAllowed();

    boolean isEditAllowed();

    boolean isLocked();

    boolean isSelected();

    boolean isSpanAvailable();
}
