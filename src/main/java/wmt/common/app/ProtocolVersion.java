/*
 * Fixed set of protocol versions, looked up by their text and ordered by numeric value.
 */
package wmt.common.app;

/**
 * An enum representing the version of the foundation control protocol.
 */
public final class ProtocolVersion implements Comparable {
    public static final ProtocolVersion version1 = new ProtocolVersion("1");
    private static ProtocolVersion version2 = new ProtocolVersion("2");
    /**
     * fromString searches only this array, so a version has to be listed here to be parsed.
     */
    private static ProtocolVersion[] versions = { version1, version2 };

    private final String value;

    private ProtocolVersion(String version) {
        value = version;
    }

    public final String toString() {
        return value;
    }

    public final boolean equals(Object o) {
        // Uses identity, which holds because the constructor is private and fromString returns the
        // shared instances.
        return super.equals(o);
    }

    public static ProtocolVersion fromString(String s) {
        for (int i = 0; i < versions.length; ++i) {
            // s must not be null; an unknown string such as "3" returns null.
            if (s.equals(versions[i].toString())) {
                return versions[i];
            }
        }

        return null;
    }

    public final int compareTo(Object o) {
        // Compares as integers, so "10" would sort after "2", where a string comparison would put
        // it first.
        return (new Integer(value)).compareTo(new Integer(((ProtocolVersion) o).value));
    }
}
