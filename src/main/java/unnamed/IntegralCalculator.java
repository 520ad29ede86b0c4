/*
 * Evaluates each index of the half-open interval, folds the values with Extents.extend starting
 * from NaN, and multiplies the result by the interval length.
 */
package unnamed;

public final class IntegralCalculator implements Integrator
{
    public final double integrate(Evaluator2 evaluator, ItemSource series, Interval interval)
    {
        double result = Double.NaN;

        for (int index = interval.getStart(); index < interval.getEnd(); ++index)
        {
        	result = Extents.extend(result, evaluator.evaluate(series, index));
        }

        // An empty interval gives NaN times zero, which is NaN.
        return result * (interval.getEnd() - interval.getStart());
    }
}
