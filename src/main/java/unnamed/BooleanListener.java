package unnamed;

/**
 * <p>A value which can be set to a boolean.</p>
 *
 */
public interface BooleanListener
    extends ManagedValue {
    /**
     * Passes in the new state; true means selected.
     */
    void setSelected(boolean isSelected);
}
