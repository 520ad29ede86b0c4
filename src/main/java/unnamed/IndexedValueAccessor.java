package unnamed;

import wmt.common.framework.SdhMode;

/**
 * Converts between a value and its index using the mode held by the
 * first accessor.
 */
public final class IndexedValueAccessor
    implements ArgumentProcessor, Evaluator {
    /**
     * Wraps the given accessors in a composite value that converts
     * through this processor.
     *
     * @param bit the accessor holding the mode.
     * @param bitIndex the accessor holding the index.
     * @return the composite accessor.
     */
    public static Accessor wrap(final Accessor bit,
                                final Accessor bitIndex) {
        // The mode accessor must come first and the index accessor second; both process and
        // getIndexed read them in that order.
        return new CompositeValue(bit, bitIndex, new IndexedValueAccessor());
    }
    
    /**
     * Instances are created only through wrap.
     */
    private IndexedValueAccessor() {
    }

    /**
     * {@inheritDoc}
     *
     * @param argument {@inheritDoc}
     * @param result {@inheritDoc}
     */
    public void process(final Object argument, final Accessor[] result) {
        // Converts the argument with mode.toIndex and writes the result into the second accessor.
        // getIndexed applies the reverse step with fromIndex.
        final DecimalValue indexValue = (DecimalValue) argument;

        final SdhMode mode = (SdhMode) result[0].get();
        result[1].set(new DecimalValue(mode.toIndex(indexValue.intValue())));
    }

    /**
     * {@inheritDoc}
     *
     * @param accessor {@inheritDoc}
     * @return {@inheritDoc}
     */
    public Object evaluate(final Accessor[] accessor) {
        final SdhMode mode = (SdhMode) accessor[0].get();

        final DecimalValue indexValue = (DecimalValue) accessor[1].get();

        return new DecimalValue(mode.fromIndex(indexValue.intValue()));
    }
}
