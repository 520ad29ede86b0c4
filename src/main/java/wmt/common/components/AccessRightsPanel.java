/*
 * Wraps an access rights model as a service component that depends on the model and watches it,
 * passing reads and the security switch straight through to it.
 */
package wmt.common.components;

import unnamed.AccessRightsModel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/** The ACCESS_RIGHTS_PANEL model: the access rights as the panel shows and edits them. */
public final class AccessRightsPanel extends ServiceComponentBase {
    private final AccessRightsModel rights;

    public AccessRightsPanel(AccessRightsModel rights, ServiceDescriptor descriptor) {
        super(descriptor);
        this.rights = rights;
        addServiceDependencies(rights);
        addMonitoredModel(rights);
    }

    public String getUserName() {
        return rights.getUserName();
    }

    public boolean isSecurityEnabled() {
        return rights.isSecurityEnabled();
    }

    public void setSecurityEnabled(boolean enabled) {
        rights.setSecurityEnabled(enabled);
    }

    /**
     * Any change of the rights model is passed on, unfiltered, to this component's own listeners.
     */
    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
