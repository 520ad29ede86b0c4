package unnamed;

import java.util.Map;

/**
 * An entry of a ChainedHashMap bucket: key, value, the key's hash and the next entry of the bucket.
 */
public class HashEntry implements Map.Entry {
    protected HashEntry next;
    protected int hash;
    protected Object key;
    protected Object value;

    public HashEntry(HashEntry next, int hash, Object key, Object value) {
        this.next = next;
        this.hash = hash;
        this.key = key;
        this.value = value;
    }

    /** The key; the null key, which ChainedHashMap stores as its NULL_KEY, reads as null. */
    public Object getKey() {
        return key == ChainedHashMap.NULL_KEY ? null : key;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry e = (Map.Entry) o;
        return (getKey() == null ? e.getKey() == null : getKey().equals(e.getKey()))
                && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    public int hashCode() {
        return (getKey() == null ? 0 : getKey().hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        return getKey() + "=" + value;
    }
}
