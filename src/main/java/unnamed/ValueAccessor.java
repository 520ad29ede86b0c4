package unnamed;

/**
 * Reads values by column key.
 *
 * @see ValueMapAccessor
 */
public interface ValueAccessor {
    /**
     * Checks the value of a key against another value.
     *
     * @param key   the key value to test
     * @param compareTo the value to compare with
     *
     * @return TRUE if key/value match, FALSE otherwise
     */
    boolean matches(ColumnKey key, Object compareTo);

    /**
     * Returns the value under the key; ValueMapAccessor compares against this value in matches.
     */
    Object getValue(ColumnKey key);

    /**
     * Retrieves the default value for a key.
     *
     * @param key the key to look up
     *
     * @return the default value for the key.
     */
   Object getDefault(ColumnKey key);

}
