/*
 * A Map.Entry with a fixed key and a replaceable value, whose equality and hash follow the
 * Map.Entry rules, so it matches any entry with equal key and value.
 */
package unnamed;

import java.util.Map;

/**
 * A map entry holding its key and a value.
 */
abstract class KeyValueBase implements Map.Entry
{
    protected final Object key;
    protected Object value;

    KeyValueBase(Object key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public Object getKey()
    {
        return key;
    }

    public Object getValue()
    {
        return value;
    }

    public Object setValue(Object value)
    {
        Object old = this.value;
        this.value = value;
        return old;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof Map.Entry))
            return false;
        Map.Entry other = (Map.Entry) obj;
        // Values are read through getValue(), so a subclass's override of it decides equality and
        // hash.
        return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                && (getValue() == null ? other.getValue() == null : getValue().equals(other.getValue()));
    }

    public int hashCode()
    {
        // A null key or value counts as 0; key hash 3 and value hash 5 give 3 ^ 5 = 6.
        return (key == null ? 0 : key.hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
    }

    public String toString()
    {
        return key + "=" + getValue();
    }
}
