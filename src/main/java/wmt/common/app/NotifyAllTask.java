/*
 * Wakes every thread waiting on the owner's parent lock object; notifyAll needs that monitor to be
 * held.
 */
package wmt.common.app;

final class NotifyAllTask implements Runnable {
    private Dispatcher owner;

    NotifyAllTask(Dispatcher owner) {
        this.owner = owner;
    }

    public final void run() {
        synchronized (owner.parent.lock) {
            owner.parent.lock.notifyAll();
        }
    }
}
