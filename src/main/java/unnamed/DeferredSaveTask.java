/*
 * Captures three contexts when built and hands them, in primary, secondary, tertiary order, to the
 * host's delegate when run.
 */
package unnamed;

/**
 * Passes three contexts on to the host's delegate when run.
 *
 */
final class DeferredSaveTask
    implements Runnable {
    private wmt.common.framework.ComponentContext secondary;
    private wmt.common.framework.ComponentContext primary;
    private wmt.common.framework.ComponentContext tertiary;
    private DelegatingNode host;

    DeferredSaveTask(DelegatingNode host, wmt.common.framework.ComponentContext primary, wmt.common.framework.ComponentContext secondary, wmt.common.framework.ComponentContext tertiary) {
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public final void run() {
        // host.delegate is read at run time, so whatever delegate the host holds then receives the
        // call, not the one present at construction.
        this.host.delegate.apply(this.primary, this.secondary, this.tertiary);
    }
}
