/*
 * Resolves a counter snapshot to its drop count as the time value.
 */
package unnamed;

final class EndTimeFunction implements TimeResolver {
    public final long computeTime(wmt.common.components.CounterSnapshot counterSnapshot, long factor) {
        return counterSnapshot.getDropCount();
    }
}
