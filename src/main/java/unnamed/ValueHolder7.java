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
}
