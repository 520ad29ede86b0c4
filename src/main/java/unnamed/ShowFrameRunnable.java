/*
 * When run, shows the status panel's dialog only if it is not already visible, so repeated runs do
 * not call show again.
 */
package unnamed;

final class ShowFrameRunnable implements Runnable {
    private SoftwareStatusPanel panel;

    ShowFrameRunnable(SoftwareStatusPanel panel) {
        this.panel = panel;
    }

    public final void run() {
        if (!this.panel.dialog.isVisible()) {
            this.panel.dialog.show();
        }
    }
}
