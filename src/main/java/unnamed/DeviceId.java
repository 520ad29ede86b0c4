package unnamed;

/**
 * The key a device is known by; two ids of the same name are the same key.
 */
public final class DeviceId {
    private final String name;

    public DeviceId(String name) {
        Preconditions.checkNoNulls(name);
        this.name = name;
    }

    public boolean equals(Object o) {
        return o instanceof DeviceId && ((DeviceId) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
