/*
 * Holds the read-only remote IP address and remote context ID as managed objects in one list that
 * reports to the given listener. It also derives a context type from the first part of the
 * version.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.ComponentContext;

/**
 * Managed object for remote address information.
 */
public final class RemoteAddressInfo implements Configurable
{
    /**
     * Null when the version's first part is outside 1 to 10.
     */
    private final ComponentContext contextType;

    private final StringManagedObject remoteContextId;

    private final ManagedSetting2 remoteIp;

    private final ManagedObjectList context;

    public RemoteAddressInfo(final ChangeListener2 changeListener, final VersionNumber version) {
        super();
        this.context = new ManagedObjectList(changeListener);
        (this.remoteIp = new ManagedSetting2("Remote IP Address", Attributes2.REMOTE_IP_ADDRESS, version, AddressTable.ZERO_ADDRESS)).setReadOnly(true);
        this.context.addObject(this.remoteIp);
        (this.remoteContextId = new StringManagedObject("Remote Context ID", Attributes2.REMOTE_CONTEXT_ID, version)).setReadOnly(true);
        this.context.addObject(this.remoteContextId);
        final int event = version.getPartValue(0);
        ComponentContext instance;
        // Only 1 to 10 map to a context; for example, 3 gives fromId(3), while 0 or 11 give null.
        if (event >= 1 && event <= 10) {
            instance = ComponentContext.fromId(event);
        }
        else {
            instance = null;
        }
        this.contextType = instance;
    }

    public final ComponentContext getContextType() {
        return this.contextType;
    }

    public final RemoteService getRemoteAddress() {
        return this.remoteIp.getValue();
    }

    public final ComponentContext getRemoteContextId() {
        return ComponentContext.parse(this.remoteContextId.getValue());
    }

    public final ManagedObjectList getOptions() {
        return this.context;
    }

    public final boolean isValid() {
        // True when any one of these holds: no context type, an empty remote context ID, or the
        // zero remote address. The ID's value must be non-null for the length check.
        return this.contextType == null || this.remoteContextId.getValue().length() == 0 || this.remoteIp.getValue().equals(AddressTable.ZERO_ADDRESS);
    }
}
