/*
 * Labels an item by toString, null for null; getAttribute returns the requested name.
 */
package unnamed;

public class ToStringFormatter implements
        AttributeAccessor {

    public final Object getAttribute(Object item, String which) {
        return which;
    }

    public final String getLabel(Object item) {
        return (item == null) ? null : item.toString();
    }
}
