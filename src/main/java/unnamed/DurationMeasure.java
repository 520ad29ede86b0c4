package unnamed;

import wmt.common.components.CounterSnapshot;

/**
 * Resolves the time of a counter snapshot from the snapshot itself.
 */
final class DurationMeasure implements TimeResolver
{
	/**
	 * @param counter current counter
	 * @param nowTime the current time (not used)
	 * @return the value reported by the snapshot
	 */
	public final long computeTime(CounterSnapshot counter, long nowTime)
	{
		// The error count is returned as the time; nowTime is ignored.
		return (counter.getErrorCount());
	}
}
