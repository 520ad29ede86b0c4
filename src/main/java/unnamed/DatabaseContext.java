package unnamed;

/**
 * The context number that a transaction is sent under (4 bytes on the wire). A context made from
 * a key takes the stable hash of the key's text; the flag it is made with is not sent.
 */
public final class DatabaseContext {
    public static final DatabaseContext DEFAULT = new DatabaseContext(0);

    private final int value;
    private final boolean enabled;

    public DatabaseContext(int value) {
        this(value, true);
    }

    private DatabaseContext(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public static DatabaseContext of(Object key, boolean enabled) {
        return new DatabaseContext(key == null ? 0 : key.toString().hashCode() & 0x7FFFFFFF, enabled);
    }

    public static DatabaseContext forContext(Object key, boolean enabled) {
        return of(key, enabled);
    }

    public static DatabaseContext create(String name, boolean enabled) {
        return of(name, enabled);
    }

    public int getValue() {
        return value;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public boolean equals(Object o) {
        return o instanceof DatabaseContext && ((DatabaseContext) o).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return "context " + value;
    }
}
