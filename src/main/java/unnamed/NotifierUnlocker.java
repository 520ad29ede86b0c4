/*
 * Callback that unlocks the notifier of the given ComponentRegistry when run.
 */
package unnamed;

final class NotifierUnlocker implements Callback {

    private ComponentRegistry owner;


    NotifierUnlocker(final ComponentRegistry registry) {
        this.owner = registry;
    }


    public final void run() {
        this.owner.notifier.unlock();
    }
}
