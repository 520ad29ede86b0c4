/*
 * Combines several accessors into one value: evaluate returns their common value or a fixed
 * fallback, and process writes one value to every accessor.
 */
package unnamed;

public final class EqualityValueFunction
        implements ArgumentProcessor, Evaluator
{
    private final Object value;

    public EqualityValueFunction( final Object value) {
        this.value = value;
    }

    /**
     * Returns the value shared by all accessors, or the fallback value when they differ.
     */
    public final Object evaluate( final Accessor[] accessor) {
        EqualityValueFunction function = this;
        // Needs at least one accessor, and a null first value throws from equals. For example,
        // values 3, 3, 4 return the fallback, while 3, 3 return 3.
        Object first = accessor[0].get();

        for (int index = 1; index < accessor.length; index++) {
            Object other = accessor[index].get();

            if ( !first.equals(
                    other)) {
                return function.value;
            }
        }
        return first;
    }

    public final void process( final Object value,
                               final Accessor[] accessor) {
        for (Accessor target : accessor) {
            target.set(
                    value);
        }
    }
}
