package unnamed;

/**
 * Selectors that have an active state.
 */
public interface Activatable extends ComboSelector {
    /**
     * Set or clear the active state.
     */
    void setActive(final boolean active);
}
