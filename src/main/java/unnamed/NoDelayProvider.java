package unnamed;

import wmt.common.components.CounterSnapshot;

/**
 * Returns no measured delay.
 */
final class NoDelayProvider implements TimeResolver {

    /* (non-Javadoc)
     * @see unnamed.TimeResolver#computeTime(wmt.common.components.CounterSnapshot, long)
     */
    public final long computeTime(CounterSnapshot snapshot, long originalValue) {
        // Always zero; the snapshot and originalValue are never read.
        return 0;
    }
}
