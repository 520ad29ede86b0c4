/*
 * Scores the item at an index as change events per unit of size, and supplies a RangeSummer to
 * combine the scores.
 */
package unnamed;

public final class UtilizationCalculator implements Evaluator2 {
	private static final wmt.common.components.PeriodDataDesc bucketKey = new wmt.common.components.PeriodDataDesc(wmt.common.components.PeriodDataType.CHANGE_EVENTS, wmt.common.components.SwitchRole.NONE);

	public final double evaluate(ItemSource source, int index) {
		final wmt.common.components.Bucket item = (wmt.common.components.Bucket)source.getItem(index);
		final wmt.common.components.ListPair lookup = (wmt.common.components.ListPair)item.get(bucketKey);
		// A bucket with no pair under the change-events key, or an invalid pair, scores 0.0.
		if(lookup == null || !lookup.isValid())
			return 0.0;
		// Both lists are counted over the bucket size: 3 plus 1 over a size of 8 gives 0.5; a size
		// of 0 gives Infinity or NaN in double arithmetic.
		return ((double)(lookup.getFirst().size() + lookup.getSecond().size())) / (double)item.getSize();
	}
	public final Integrator getIntegrator() {
		return new RangeSummer();
	}
}
