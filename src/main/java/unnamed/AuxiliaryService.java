/*
 * Exposes a slot array model as an auxiliary connection descriptor whose size is the model's
 * channel count. The constructor registers the model as a service dependency, and any change in it
 * is passed on to model change listeners. While the service is unavailable, every query falls
 * back: the unit becomes BASE, every size becomes 0 and the load-failure text becomes a fixed
 * label.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class AuxiliaryService extends wmt.common.framework.ServiceComponentBase
        implements ConnectionDescriptor {
    private final SlotArrayModel service;

    public AuxiliaryService(SlotArrayModel service, wmt.common.framework.ServiceDescriptor descriptor) {
        super(descriptor);
        Preconditions.checkNoNulls(service);
        this.service = service;
        addServiceDependencies(this.service);
    }

    /**
     * Joins the auxiliary size and the unit, so a count of 8 yields "8x " followed by the unit's
     * string form.
     */
    public final String reportLoadFailure() {
        if (!isServiceAvailable()) {
            return "Unknown Auxiliary";
        } else {
            return new StringBuffer()
                    .append(getSizeFor(wmt.common.framework.ConnectionType.AUXILIARY))
                    .append("x ").append(getUnit()).toString();
        }
    }

    public final wmt.common.framework.SdhMode getUnit() {
        if (!isServiceAvailable())
            return wmt.common.framework.SdhMode.BASE;
        else
            return wmt.common.framework.SdhMode.AUXILIARY;
    }

    public final int getSizeFor(wmt.common.framework.ConnectionType connectionType) {
        Preconditions.checkNoNulls(connectionType);
        // Only the AUXILIARY connection type can have a nonzero size; every other type, or an
        // unavailable service, gives 0.
        if (!isServiceAvailable() || connectionType != wmt.common.framework.ConnectionType.AUXILIARY) {
            return 0;
        } else {
            // The count is read from the model on each call and is not cached.
            return service.getChannelCount();
        }
    }

    /**
     * Returns a new empty array on each call, so there are never any protection types.
     */
    public final wmt.common.framework.ProtectionType[] getDescriptions() {
        return new wmt.common.framework.ProtectionType[0];
    }

    /**
     * Returns a new empty set on each call, which callers may modify without affecting this
     * object.
     */
    public final Set getTypes() {
        return new HashSet();
    }

    public final wmt.common.framework.SdhMode getBaseUnit() {
        return wmt.common.framework.SdhMode.BASE;
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent modelEvent) {
        notifyModelChangeListeners();
    }
}
