package unnamed;

/**
 * Reads values by column key from a record.
 *
 * @see ValueAccessor
 */
final class ValueMapAccessor
implements ValueAccessor {
    /**
     * The record holding the values
     */
   private Record map;

    /**
     * Creates the accessor for a record.
     *
     * @param map the record holding the values
     */
    ValueMapAccessor(Record map) {
        // The record is kept by reference; values are read from it on each call.
        this.map = map;
    }

    /**
     * Returns the value of this attribute
     *
     * @param key of the attribute
     *
     * @return Object value of the attribute
     */
    public final Object getValue(ColumnKey key) {
        return this.map.get(key);
    }

    /**
     * Returns no default value.
     *
     * @param key of the attribute
     *
     * @return null
     */
    public final Object getDefault(ColumnKey key) {
        // Always null, whatever the key.
        return null;
    }

    /**
     * Checks whether the value of the attribute equals the given value.
     *
     * @param key of the attribute
     * @param compareTo Object value to check the attribute with
     *
     * @return boolean indicating if the attribute equals the value
     */
    public final boolean matches(ColumnKey key, Object compareTo) {
        // If the record gives null for the key this throws NullPointerException; a null compareTo
        // gives false.
        return map.get(key).equals(compareTo);
    }
}
