/*
 * Get and set access to a single ValueItem.
 */
package unnamed;

public interface ValueItemHolder {
    void setValue(final ValueItem item);

    ValueItem getValue();
}
