package unnamed;

/**
 * Forwards any model event to the owner's commitField and ignores the
 * event itself.
 */
final class UpdateForwarder implements ModelEventListener {
    private ManagedNumberField owner;

    UpdateForwarder(ManagedNumberField owner) {
        this.owner= owner;
    }

    public final void onEvent(ObjectEvent e) {
        owner.commitField();
    }
}
