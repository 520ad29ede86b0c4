package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * Hears of the changes of the components' alarm action services (SERVICE models) and has the
 * panel commit its groups and tell its listeners, as a change of a monitored model does.
 */
final class ServiceChangeListener implements UpdateListener {
    private final SeverityGroupPanel owner;

    ServiceChangeListener(SeverityGroupPanel owner) {
        this.owner = owner;
    }

    public void modelChanged(AttributedEvent event) {
        owner.refreshGroups();
    }
}
