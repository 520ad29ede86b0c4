package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Forwards any change event to the owner through ManagedNumberField.access$700 and ignores the
 * event itself.
 */
final class ChangeForwarder implements ChangeListener2{
    private ManagedNumberField owner;

    ChangeForwarder(ManagedNumberField owner) {
        this.owner= owner;
    }

    public final void onChange(FlaggedEvent event) {
        ManagedNumberField.access$700(owner);
    }
}
