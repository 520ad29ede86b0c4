package unnamed;

import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

/** The ACCESS_RIGHTS model: the user the terminal is managed as, and whether security is on. */
public final class AccessRightsModel extends EditableServiceComponent {
    private String userName = "";
    private boolean securityEnabled;

    public AccessRightsModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized boolean isSecurityEnabled() {
        return securityEnabled;
    }

    /** As read from the terminal: no edit to write back. */
    final void setValues(String userName, boolean securityEnabled) {
        synchronized (this) {
            this.userName = userName;
            this.securityEnabled = securityEnabled;
        }
        notifyModelChangeListeners();
    }

    public void setSecurityEnabled(boolean enabled) {
        synchronized (this) {
            if (securityEnabled == enabled) {
                return;
            }
            securityEnabled = enabled;
        }
        setModified(true);
    }
}
