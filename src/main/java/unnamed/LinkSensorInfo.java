package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.LogicalLinkComponent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * What a radio link's model knows of the link's sides: the primary card, the secondary when the
 * link is protected, and the link's protection. It reads them from the link component as it is
 * asked (the link model lives in the link's pool, whose changes the component relays, so the
 * component itself is not the model's monitored sensor information).
 */
final class LinkSensorInfo extends ServiceComponentBase implements SensorInfo {
    private final LogicalLinkComponent link;

    LinkSensorInfo(ServiceDescriptor descriptor, LogicalLinkComponent link) {
        super(descriptor);
        this.link = link;
    }

    public ProtectionType reportLoadFailure() {
        return link.getProtectionType();
    }

    public boolean isValid() {
        return link.getPrimaryComponent() != null;
    }

    public String getLabel() {
        return "Primary Link";
    }

    public String getDescription() {
        return "Secondary Link";
    }

    public String getUnits() {
        return getDescription();
    }

    public ComponentType getPrimaryState() {
        return link.getPrimaryComponent() != null ? link.getPrimaryComponent().getType() : null;
    }

    public ComponentType getSecondaryState() {
        return link.isProtected() ? link.getSecondaryComponent().getType() : null;
    }

    public boolean isEnabled() {
        return link.getPrimaryComponent() != null;
    }

    public boolean isRequired() {
        return link.isProtected();
    }
}
