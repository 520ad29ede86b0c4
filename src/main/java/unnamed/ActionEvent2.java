package unnamed;

/**
 * A state code reported for a node; one made without a code is unknown.
 */
public final class ActionEvent2 {
    private final int code;

    public ActionEvent2() {
        this.code = -1;
    }

    private ActionEvent2(int code) {
        this.code = code;
    }

    /** IllegalArgumentException for a negative code. */
    public static ActionEvent2 fromValue(int code) {
        if (code < 0)
            throw new IllegalArgumentException("Unknown state " + code);
        return new ActionEvent2(code);
    }

    public int getCode() {
        return code;
    }

    public boolean equals(Object o) {
        return o instanceof ActionEvent2 && ((ActionEvent2) o).code == code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return code < 0 ? "Unknown" : Integer.toString(code);
    }
}
