/*
 * Resolves a counter snapshot to its packet count as the time value.
 */
package unnamed;

final class CountFunction implements TimeResolver {
    public final long computeTime(wmt.common.components.CounterSnapshot counterSnapshot, long factor) {
        return counterSnapshot.getPacketCount();
    }
}
