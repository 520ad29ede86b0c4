package unnamed;

/**
 * Aggregator that accumulates using the addition of the values.
 *
 */
public final class SumAggregator implements Aggregator {
    /** Returns {@link DecimalValue#ZERO} */
    public final Object getDefault() {
        return DecimalValue.ZERO;
    }

    /**
     * Evaluates to
     *   <ul>
     *     <li>if <code>minuend</code> is null, <code>second</code>,</li>
     *     <li><code>minuend</code> plus <code>second</code> otherwise.
     *   </ul>
     */
    public final Object resolve(final Object minuend, final Object second) {
        final DecimalValue firstDec = (DecimalValue)minuend;
        final DecimalValue secondDec = (DecimalValue)second;
        // A null accumulator yields the second value itself, so accumulation can start from null
        // as well as from getDefault().
        return (firstDec == null) ? secondDec : firstDec.add(secondDec);
    }
}
