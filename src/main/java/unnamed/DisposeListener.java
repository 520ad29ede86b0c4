package unnamed;

final class DisposeListener
    implements Callback {

    private SettingsPanel owner;
    DisposeListener(SettingsPanel owner) {
        this.owner = owner;
    }

    /**
     * Each run hands the owner to SettingsPanel.access$700.
     */
    public final void run() {
        SettingsPanel.access$700(this.owner);
    }
}
