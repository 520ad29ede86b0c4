package wmt.common.components;

import unnamed.EventHandler;

/**
 * Shows the protection controls of the component the protection layout's view state now names.
 */
final class ViewStateListener implements EventHandler {

    private final ProtectionPanel owner;

    ViewStateListener(ProtectionPanel owner) {
        this.owner = owner;
    }

    public void onEvent(Object event) {
        owner.refreshProtectionState();
    }
}
