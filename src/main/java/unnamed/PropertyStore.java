package unnamed;

/**
 * Provides methods for manipulating a list of properties.
 *
 */
public interface PropertyStore
{
    /** Adds a property name and value pair. */
    void setProperty(String name, Object value);

    /** Removes a property with the given name. */
    void removeProperty(String name);
}
