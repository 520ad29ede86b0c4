package unnamed;

import wmt.common.components.CounterSnapshot;

/**
 * Returns the snapshot's timeout count.
 */
final class TailDelayProvider implements TimeResolver {

    /* (non-Javadoc)
     * @see unnamed.TimeResolver#computeTime(wmt.common.components.CounterSnapshot, long)
     */
    public final long computeTime(CounterSnapshot snapshot, long originalValue) {
        // Ignores originalValue and returns the snapshot's timeout count as is.
        return snapshot.getTimeoutCount();
    }
}
