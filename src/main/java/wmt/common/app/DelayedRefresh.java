/*
 * Waits about one second, then asks ConnectionMonitor to refresh the given monitor; an interrupt
 * only cuts the wait short.
 */
package wmt.common.app;

final class DelayedRefresh implements Runnable {
    private ConnectionMonitor reader;

    DelayedRefresh(ConnectionMonitor reader) {
        this.reader = reader;
    }

    public final void run() {
        try {
            Thread.sleep(1000);
        } catch (Exception e) {
        }

        ConnectionMonitor.refresh(reader);
    }
}
