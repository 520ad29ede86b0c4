package unnamed;

/**
 * Value with BigCount bounds; only the low bound has a setter here.
 */
public interface ValueHolder7 extends OutputTarget {
    Object getValue();
    DecimalValue getLowBound();
    DecimalValue getHighBound();
    void setValue(Object value);
    void setLowBound(DecimalValue low_bound);
    default boolean isAvailable() { return hasOutput(); }
    // ChoiceControl's names: the count read from the terminal, whether a change is pending, the pending count.
    default DecimalValue getCount() { return getLowBound(); }
    default boolean hasSecondary() { return isLocal(); }
    default DecimalValue getSecondaryCount() { return getHighBound(); }
}
