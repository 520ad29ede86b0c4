package unnamed;

/**
 * Runs a TimeoutRunnable's task, then marks it complete and wakes the waiting caller.
 */
final class TimeoutWorker extends Thread {
    private final TimeoutRunnable owner;

    TimeoutWorker(TimeoutRunnable owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void run() {
        owner.task.run();
        synchronized (owner.flag) {
            owner.flag[0] = true;
            owner.flag.notifyAll();
        }
    }
}
