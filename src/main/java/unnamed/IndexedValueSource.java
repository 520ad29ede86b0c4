package unnamed;

/**
 * Interface for indexed access to a list of values.
 */
public interface IndexedValueSource {
    /**
     * Get a value from this source.
     *
     * @param index index of the value to retrieve
     * @return value
     */
    EncodedEnum valueAt(int index);
}
