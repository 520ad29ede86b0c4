/*
 * Multiplies the snapshot's maximum latency by the factor; long arithmetic wraps on overflow.
 */
package unnamed;

final class ScaledQuantityFunction implements TimeResolver {
    public final long computeTime(wmt.common.components.CounterSnapshot counterSnapshot, long factor) {
        return counterSnapshot.getMaxLatency() * factor;
    }
}
