/*
 * Resolves a counter snapshot to its end time as the time value.
 */
package unnamed;

final class StartTimeFunction implements TimeResolver {
    public final long computeTime(wmt.common.components.CounterSnapshot counterSnapshot, long factor) {
        return counterSnapshot.getEndTime();
    }
}
