/*
 * Refreshes the session monitor frame's labels when run, but only while the frame is visible.
 */
package unnamed;

final class VisibleRunnable implements Runnable {
    VisibleRunnable(SessionMonitorFrame view) {
        this.view = view;
    }

    public final void run() {
        if (this.view.isVisible()) {
            this.view.refreshLabels();
        }
    }

    private SessionMonitorFrame view;
}
