package wmt.common.components;

/**
 * Runs one action at a time on a thread of its own; each launch starts a new thread.
 */
final class Worker {
    private Thread thread;

    final boolean isAlive() {
        return thread != null && thread.isAlive();
    }

    final void launch(String name, Runnable action) {
        thread = new Thread(action, name);
        thread.start();
    }

    /** Asks the running action to stop (interrupts its thread). */
    final void shutdown() {
        thread.interrupt();
    }
}
