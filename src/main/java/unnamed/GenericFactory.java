package unnamed;

/**
 * Returns generic {@link CircuitType} objects.
 */
final class GenericFactory extends UnknownValueFactory {

    /* (non-Javadoc)
     * @see unnamed.UnknownValueFactory#create(java.lang.String, int)
     */
    public final EncodedEnum create(String description, int mask) {
        // Every call yields a new CircuitType; instances are never shared or cached.
        return new CircuitType(description, mask);
    }
}
