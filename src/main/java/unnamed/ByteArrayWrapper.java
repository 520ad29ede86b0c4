package unnamed;

/**
 * A byte array value wrapped as one object; shown as the value's hex text.
 */
final class ByteArrayWrapper {
    private final ByteArrayValue value;

    ByteArrayWrapper(ByteArrayValue value) {
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }
}
