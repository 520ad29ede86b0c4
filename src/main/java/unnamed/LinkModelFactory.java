package unnamed;

import wmt.common.components.ModemSettingValidator;
import wmt.common.components.ModulationComboModel;
import wmt.common.components.ProtectionPanelModel2;
import wmt.common.components.ThresholdRangePanel;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.LogicalLinkComponent;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.ModemProfileProvider;
import wmt.common.sensormodels.StatefulSensor;

/**
 * Builds a radio link's own models in its pool: the link model (LINK_MODEL: its sides' frequencies,
 * Tx power, ATPC and readings, and the modem profiles they can take) and the coupler loss of a
 * protected pair (COUPLER_LOSS_MODEL), as Plug-ins' link view shows them.
 */
final class LinkModelFactory {
    private LinkModelFactory() {
    }

    /** The model of the given kind, or null when the kind is none of the link's own. */
    static ValidatableModel create(ComponentKind kind, ServiceDescriptor descriptor, LogicalLinkComponent link) {
        if (kind == ComponentKind.LINK_MODEL) {
            DeviceInterface first = (DeviceInterface) link.getModel(ComponentKind.LINK_CAPACITY, ColorKey.PRIMARY, true);
            DeviceInterface second = link.isProtected()
                ? (DeviceInterface) link.getModel(ComponentKind.LINK_CAPACITY, ColorKey.SECONDARY, true) : null;
            ModulationComboModel profiles = new ModulationComboModel(new NamedTypeBinding(descriptor, "profiles"),
                first, validator(descriptor, link, first, "first"),
                (ModemProfileProvider) link.getModel(ComponentKind.MODEM_PROFILE, ColorKey.PRIMARY, true),
                second, second == null ? null : validator(descriptor, link, second, "second"),
                second == null ? null : (ModemProfileProvider) link.getModel(ComponentKind.MODEM_PROFILE, ColorKey.SECONDARY, true),
                link.getProtectionType());
            SensorInfo info = new LinkSensorInfo(new NamedTypeBinding(descriptor, "sides"), link);
            return new ProtectionPanelModel2(descriptor, info, new StatefulSensor(new NamedTypeBinding(descriptor, "states"), info),
                (ComponentRegistry) link.getModel(ComponentKind.DEPENDENT_SERVICES, ColorKey.DEFAULT, true),
                (ControlTarget) link.getPrimaryComponent().getModel(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY, true), link, profiles);
        }
        if (kind == ComponentKind.COUPLER_LOSS_MODEL)
            return new ThresholdRangePanel((ChannelModel) link.getModel(ComponentKind.TRANSACTIONS, ColorKey.DEFAULT, true),
                link.getLocation(), descriptor);
        return null;
    }

    /** The checks of a link's modem settings against the terminal's bus. */
    private static ModemSettingValidator validator(ServiceDescriptor descriptor, LogicalLinkComponent link, DeviceInterface device, String side) {
        ServiceDescriptor own = new NamedTypeBinding(descriptor, side);
        return new ModemSettingValidator(own, (wmt.common.framework.BusConfiguration) device,
            (wmt.common.framework.ModemSettings) device, (wmt.common.sensormodels.ModulationSettings) device,
            (ProtectionGroupSource) link.getModel(ComponentKind.PROTECTION_GROUP, ColorKey.DEFAULT, true),
            new PerKeyMap(new NamedTypeBinding(own, "bus")));
    }
}
