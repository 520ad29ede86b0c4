package unnamed;

// converter from a byte array value to an identifier string
final class ExpressionConverter implements ValueConverter {

    // implementation converts by id calculation
    public final Object create(Object source) {
        // Input must be a ByteArrayValue; anything else throws ClassCastException. toNumber always
        // returns null.
        byte[] bytes = ((ByteArrayValue)source).getBytes();
        BridgeIdentifier id = new BridgeIdentifier(bytes);
        return id.formatId();
    }

    // not supported
    public final Object toNumber(Object value) {
        return null;
    }
}
