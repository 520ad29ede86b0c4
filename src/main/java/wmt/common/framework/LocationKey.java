package wmt.common.framework;

/**
 * Key of a location, for maps of things by where they are; keys of equal locations are equal.
 */
public final class LocationKey {
    private final Object location;

    private LocationKey(Object location) {
        this.location = location;
    }

    public static LocationKey of(Object location) {
        return new LocationKey(location);
    }

    public boolean equals(Object o) {
        return o instanceof LocationKey && ((LocationKey) o).location.equals(location);
    }

    public int hashCode() {
        return location.hashCode();
    }

    public String toString() {
        return location.toString();
    }
}
