/*
 * Shows the owner's window each time it runs.
 */
package unnamed;

final class ShowRunnable implements Runnable {
    private DeferredWindow owner;

    public final void run() {
        this.owner.window.show();
    }

    ShowRunnable(DeferredWindow owner) {
        this.owner = owner;
    }
}
