package unnamed;

/**
 * The model argument is not kept; each measure depends only on the item's duration.
 */
final class RateConverter implements Evaluator2
{
	RateConverter(StatisticsModel model)
	{
	}

	public final double evaluate(ItemSource source, int index)
	{
		return ((TimedItem) source).getDuration() / 1000;
	}

	public final Integrator getIntegrator()
	{
		return new RangeSummer();
	}
}
