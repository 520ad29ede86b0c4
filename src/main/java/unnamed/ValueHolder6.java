package unnamed;

/**
 * Holds one ValueItem, read through getValue and replaced through setValue.
 */
public interface ValueHolder6 {
    void setValue(final ValueItem item);

    ValueItem getValue();
}
