/*
 * Status item for a port context that can never be selected and always reports one fixed
 * description naming the MediaKind.ethernet traffic.
 */
package wmt.common.components;

import unnamed.MediaKind;

import unnamed.PortContext;

public final class CarrierStatusItem extends BaseStatusItem {
    private static final String description;

    public CarrierStatusItem(PortContext context) {
        super(context);
    }

    /**
     * Always false, whatever the context, so this item cannot be picked.
     */
    public final boolean isSelectable() {
        return false;
    }

    public final String getDescription() {
        return description;
    }

    static {
        // Built once at class load, using MediaKind.ethernet as the traffic name.
        description = (new StringBuffer()).append("Port is carrying ").append(MediaKind.ethernet).append(" data").toString();
    }
}
