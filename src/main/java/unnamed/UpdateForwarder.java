package unnamed;

/**
 * Forwards any model event to the owner through ManagedNumberField.access$800 and ignores the
 * event itself.
 */
final class UpdateForwarder implements ModelEventListener {
    private ManagedNumberField owner;

    UpdateForwarder(ManagedNumberField owner) {
        this.owner= owner;
    }

    public final void onEvent(ObjectEvent e) {
        ManagedNumberField.access$800(owner);
    }
}
