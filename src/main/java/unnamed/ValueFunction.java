/*
 * Resolves a counter snapshot to its start time as the time value.
 */
package unnamed;

final class ValueFunction implements TimeResolver {
    public final long computeTime(wmt.common.components.CounterSnapshot counterSnapshot, long factor) {
        return counterSnapshot.getStartTime();
    }
}
