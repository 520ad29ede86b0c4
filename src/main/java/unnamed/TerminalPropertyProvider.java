package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;

/**
 * The provider of a radio access card's models (OperationFactory2's property operation): the card's
 * connection (its link) and the link's capacity, modem mode and peer; every other kind is built by
 * the shared default.
 */
public final class TerminalPropertyProvider extends BaseFactory {
    public TerminalPropertyProvider(ModelProvider provider, ModelEntry entry, AddressBearing address, Changeable location,
                                ConfigurableComponent component, ServiceManager manager) {
        super(provider, entry, address, location, component, manager);
    }

    protected final ValidatableModel createModel(ComponentKind kind, ServiceDescriptor descriptor) {
        // The card's connection: its link, from the link's capacity, modem mode and peer.
        if (kind == ComponentKind.CONNECTION)
            return new LinkStatusModel(descriptor, (DeviceInterface) getComponent(ComponentKind.LINK_CAPACITY),
                (SensorReading) getComponent(ComponentKind.RADIO_SENSOR), (ComboSelector) getComponent(ComponentKind.PEER), createScope());
        // The link's capacity and modem profile; as PEER_LOCATOR, what a protected pair's paths match.
        if (kind == ComponentKind.LINK_CAPACITY || kind == ComponentKind.PEER_LOCATOR)
            return new RadioLinkModel(descriptor, createScope(), getManagedComponent());
        if (kind == ComponentKind.RADIO_SENSOR)
            return new ChannelModel3(descriptor, createScope(), getManagedComponent());
        if (kind == ComponentKind.PEER) {
            PeerPolarityModel peer = new PeerPolarityModel(descriptor, getConnection(), getChangeable());
            peer.setUpdater(new PeerPolarityTask(descriptor.getName(), getAddress(), getChangeable(), peer));
            return peer;
        }
        // The link's modem profile: the one the card runs, and those its capacity row offers.
        if (kind == ComponentKind.MODEM_PROFILE)
            return new wmt.common.sensormodels.CurrentModemModel(descriptor, getConnection(), getChangeable(),
                (DeviceInterface) getComponent(ComponentKind.LINK_CAPACITY));
        // The link's ODU presence (what its Tx power and ATPC models follow): the card ready in its slot.
        if (kind == ComponentKind.ODU_PRESENCE)
            return new ServiceStateModel(descriptor, getManagedComponent().getPhysicalLocations()[0],
                (wmt.common.sensormodels.MeasurementSource) getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY));
        // The link's transmitter, live readings and frequencies (asked per side by the link's model and
        // the protected pair's paths).
        if (kind == ComponentKind.TX_POWER)
            return new TxPowerModel(descriptor, getAddress(), getChangeable());
        if (kind == ComponentKind.FADE_MARGIN)
            return new LinkReading(descriptor, getConnection(), getChangeable(), Attributes2.FADE_MARGIN);
        if (kind == ComponentKind.FORWARD_POWER)
            return new LinkReading(descriptor, getConnection(), getChangeable(), Attributes2.FORWARD_POWER);
        if (kind == ComponentKind.FREQUENCY || kind == ComponentKind.PARAMETERS)
            return new LinkFrequencyModel(descriptor, getAddress(), getChangeable());
        // The link's ATPC settings, within its Tx power limits, while its ODU is present; the ATPC
        // controls read at the card.
        if (kind == ComponentKind.ATPC) {
            AtpcPowerSettings atpc = new AtpcPowerSettings(descriptor,
                (AvailabilityFlag) getModelFor(ComponentKind.ODU_PRESENCE, ColorKey.PRIMARY),
                (ArcModule) getModelFor(ComponentKind.TX_POWER, ColorKey.PRIMARY),
                new CircuitPairService(descriptor, getConnection(),
                    new HierarchyNode(wmt.common.framework.ComponentContext.fromLocation(getChangeable().getLocation())), (wmt.common.framework.Equatable) getManagedComponent()));
            atpc.attach(new ValueBinding(descriptor.getName(), getAddress(), getChangeable(), atpc.getChangeHandler()));
            return atpc;
        }
        // The card's diagnostic controls (System Controls): its diagnostics view over the terminal's data service.
        if (kind == ComponentKind.SERVICE_MODULE) {
            final Owner owner = getConnection();
            return new ModelPanel2(descriptor, (ComboSelector) getComponent(ComponentKind.PEER), new ComponentHost() {
                public Owner getHostComponent() { return owner; }
                public void refreshLayout() { }
            }, getManagedComponent(), getManagedComponent().getID());
        }
        return createDefault(kind, descriptor);
    }
}
