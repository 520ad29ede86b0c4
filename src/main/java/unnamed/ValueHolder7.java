package unnamed;

/**
 * Value with BigCount bounds; only the low bound has a setter here.
 */
public interface ValueHolder7 extends Operator {
    Object getValue();
    BigCount getLowBound();
    BigCount getHighBound();
    void setValue(Object value);
    void setLowBound(BigCount low_bound);
}
