/*
 * Callback that disposes the settings panel it was built with, each time it runs.
 */
package unnamed;

final class DisposeListener
    implements Callback {

    private SettingsPanel owner;
    DisposeListener(SettingsPanel owner) {
        this.owner = owner;
    }

    /**
     * Each run disposes the owner.
     */
    public final void run() {
        this.owner.dispose();
    }
}
