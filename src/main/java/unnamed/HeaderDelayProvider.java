package unnamed;

import wmt.common.components.CounterSnapshot;

/**
 * Returns the snapshot's last-seen value.
 */
final class HeaderDelayProvider implements TimeResolver {

    /* (non-Javadoc)
     * @see unnamed.TimeResolver#computeTime(wmt.common.components.CounterSnapshot, long)
     */
    public final long computeTime(CounterSnapshot snapshot, long originalValue) {
        // Ignores originalValue and returns the snapshot's last-seen value as is.
        return snapshot.getLastSeen();
    }
}
