package unnamed;

/**
 * The status a transaction came back with: its code, and whether the terminal answered with an
 * error status (isValid) instead of values.
 */
public final class TransactionState {
    private final short valueState;
    private final boolean error;

    public TransactionState(short valueState, boolean error) {
        this.valueState = valueState;
        this.error = error;
    }

    /** True when the reply was an error status (its code says which) rather than values. */
    public boolean isValid() {
        return error;
    }

    public boolean hasStatus(short status) {
        return valueState == status;
    }

    public short getValueState() {
        return valueState;
    }

    public short getCode() {
        return valueState;
    }

    /** The error status as text. */
    public String getMessage() {
        return "status " + valueState;
    }
}
