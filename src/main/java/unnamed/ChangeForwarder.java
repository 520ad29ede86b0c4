package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Forwards any change event to the owner's refreshField and ignores the
 * event itself.
 */
final class ChangeForwarder implements ChangeListener2{
    private ManagedNumberField owner;

    ChangeForwarder(ManagedNumberField owner) {
        this.owner= owner;
    }

    public final void onChange(FlaggedEvent event) {
        owner.refreshField();
    }
}
