/*
 * Folds the evaluator's value at each index in [start, end) with Extents.accumulate, starting from
 * NaN, then multiplies the result by the interval length.
 */
package unnamed;

public final class RangeAggregator implements Integrator
{
    public final double integrate(final Evaluator2 evaluator, final ItemSource source, final Interval interval) {
        double n = Double.NaN;
        for (int i = interval.getStart(); i < interval.getEnd(); ++i) {
            n = Extents.accumulate(n, evaluator.evaluate(source, i));
        }
        // An empty interval skips the loop and returns 0 times NaN, which is NaN.
        return (interval.getEnd() - interval.getStart()) * n;
    }
}
