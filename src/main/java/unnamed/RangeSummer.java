/*
 * Sums evaluator results for indexes from interval start inclusive to end exclusive; an empty
 * range gives 0.0.
 */
package unnamed;

public final class RangeSummer implements Integrator
{
  @Override
  public final double integrate(final Evaluator2 evaluator, final ItemSource itemSource, final Interval interval) {
    double n = 0.0;
    for (int i = interval.getStart(); i < interval.getEnd(); ++i) {
      n += evaluator.evaluate(itemSource, i);
    }
    return n;
  }
}
