package unnamed;

final class RefreshAction4 implements Callback {
    private ComboBoxField owner;

    RefreshAction4(ComboBoxField owner) {
        this.owner = owner;
    }

    /**
     * Delegates to the static refreshState for the owning field.
     */
    public final void run() {
        ComboBoxField.refreshState(owner);
    }
}
