/*
 * Accessor for NamedItem: getAttribute sets the item's name to the string and returns the same
 * item, and getLabel returns the name.
 */
package unnamed;

final class NameAccessor
    implements AttributeAccessor
{

    public final Object getAttribute(Object obj, String s)
    {
        ((NamedItem)obj).setName(s);
        return obj;
    }

    public final String getLabel(Object obj)
    {
        NamedItem item;
        return (item = (NamedItem)obj).getName();
    }

    NameAccessor()
    {
    }
}
