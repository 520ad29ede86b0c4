package unnamed;

import wmt.common.components.CounterSnapshot;

/**
 * Lets a source-supplied time be adjusted to when a counter reading holds.
 */
public interface TimeResolver {

	/**
	 * <p>
	 * Computes the time when
	 * a counter reading is valid.
	 * </p>
	 * 
	 * @param data the counter reading
	 * @param sourceTime the time given by the source
	 * @return the computed time
	 */
	public long computeTime(CounterSnapshot data, long sourceTime);
	
}
