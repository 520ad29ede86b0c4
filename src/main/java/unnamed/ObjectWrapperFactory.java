package unnamed;

/**
 * A wrapper factory
 */
final class ObjectWrapperFactory
               implements ValueConverter
{
    /**
     * Converts the provided byte array into a byte array wrapper.
     * 
     * @param arr
     *                  the byte array to wrap
     * 
     * @return a wrapper for the byte array
     */
    public Object create(final Object arr)
    {
        // The argument must be a ByteArrayValue; otherwise the cast throws ClassCastException.
        return new ByteArrayWrapper((ByteArrayValue) arr);
    }

    /**
     * Returns the Object
     */
    public Object toNumber(final Object object)
    {
        // Identity: returns the argument unchanged.
        return object;
    }
}
