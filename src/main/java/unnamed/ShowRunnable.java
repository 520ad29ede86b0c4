package unnamed;

/**
 * Shows the owner's window when run, for example when queued to a later thread.
 */
final class ShowRunnable implements Runnable {
    private Owner3 owner;

    public final void run() {
        this.owner.window.show();
    }

    ShowRunnable(Owner3 owner) {
        this.owner = owner;
    }
}
