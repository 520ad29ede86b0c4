package unnamed;

/**
 * A state code reported for a node; one made without a code is unknown.
 */
public final class NodeStateCode {
    private final int code;

    public NodeStateCode() {
        this.code = -1;
    }

    private NodeStateCode(int code) {
        this.code = code;
    }

    /** IllegalArgumentException for a negative code. */
    public static NodeStateCode fromValue(int code) {
        if (code < 0)
            throw new IllegalArgumentException("Unknown state " + code);
        return new NodeStateCode(code);
    }

    public int getCode() {
        return code;
    }

    public boolean equals(Object o) {
        return o instanceof NodeStateCode && ((NodeStateCode) o).code == code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return code < 0 ? "Unknown" : Integer.toString(code);
    }
}
