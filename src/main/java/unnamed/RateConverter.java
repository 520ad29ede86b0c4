/*
 * Evaluator that gives an item's duration divided by 1000 and supplies a new RangeSummer as its
 * integrator.
 */
package unnamed;

final class RateConverter implements Evaluator2
{
	RateConverter(CalendarModel model)
	{
	}

	public final double evaluate(ItemSource source, int index)
	{
		return ((TimedItem) source.getItem(index)).getDuration() / 1000;
	}

	public final Integrator getIntegrator()
	{
		return new RangeSummer();
	}
}
