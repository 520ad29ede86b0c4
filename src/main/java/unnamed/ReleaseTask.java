/*
 * Callback that makes the provider's listener set fire a change when it runs.
 */
package unnamed;

final class ReleaseTask implements Callback {
    private ProfileProvider owner;

    ReleaseTask(ProfileProvider owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.listeners.fireChange();
    }
}
