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

    public Object getKey() {
        return key;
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
        return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    public String toString() {
        return key + "=" + value;
    }
}
