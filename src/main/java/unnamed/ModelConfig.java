package unnamed;

/**
 * Tells what a band configuration allows now.
 */
public interface ModelConfig {
    boolean isAddAllowed();

    boolean isEditAllowed();

    boolean isLocked();

    boolean isSelected();

    boolean isSpanAvailable();
}
