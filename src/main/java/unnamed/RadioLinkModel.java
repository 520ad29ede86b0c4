package unnamed;

import wmt.common.framework.ProtocolStandard;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Equatable;

/**
 * A radio access card's link as its capacity row reads (the status view of its OpticalPathModels,
 * as ConfigurableOperator reads it): the modem capacity its modulation preset gives, the
 * modulation and bandwidth it runs, the auxiliary channels it carries, and the modem profile the
 * card runs (CURRENT_MODEM_PROFILE, read before the link is ready: the protection pairing rules
 * offer hot standby and diversity only to two links that share a profile). As a protected pair's
 * peer locator it brings the other path's modem profile into line with its own.
 */
public final class RadioLinkModel extends ModelDependentService implements DeviceInterface,
        wmt.common.framework.BusConfiguration, wmt.common.framework.ModemSettings, wmt.common.sensormodels.ModulationSettings,
        wmt.common.framework.PeerLocator {
    private final Instance status;
    private final Accessor profile;
    private final Accessor standard;

    public RadioLinkModel(ServiceDescriptor descriptor, Scope card, Equatable component) {
        super(descriptor, component);
        OpticalPathModels models = new OpticalPathModels(card);
        status = models.getStatusView();
        profile = card.fetch(Attributes2.CURRENT_MODEM_PROFILE);
        standard = models.getAlarmView();
        addModels(status, profile);
    }

    public ModemCapacity getPrimaryComponent() {
        try {
            return (ModemCapacity) ModemCapacity.DEFAULT_SETTING.lookup(status.get(Attributes2.MODULATION_POWER));
        } catch (Exception e) {
            return ModemCapacity.UNKNOWN;
        }
    }

    /** The capacity row holds no bandwidth setting. */
    public BandwidthModulationSetting getSecondaryComponent() {
        return null;
    }

    public ModemCapacity[] getPrimaryComponents() {
        return new ModemCapacity[] {getPrimaryComponent()};
    }

    public BandwidthModulationSetting[] getSecondaryComponents() {
        return new BandwidthModulationSetting[0];
    }

    public int getComponentCount() {
        return 1;
    }

    /** The profile chosen is written to the card. */
    public void addEndpoint(ModemProfileType profileType) {
        profile.setValue(new DecimalValue(profileType.getEncoding()));
    }

    public ModemProfileType getEndpoint() {
        Object code = profile.hasOutput() ? profile.getValue() : null;
        try {
            return code instanceof DecimalValue ? (ModemProfileType) ModemProfileType.TYPE.decode(((DecimalValue) code).intValue())
                : ModemProfileType.UNKNOWN;
        } catch (UnknownEncodingException e) {
            return ModemProfileType.UNKNOWN;
        }
    }

    public ModemProfileType[] getEndpoints() {
        ModemProfileType current = getEndpoint();
        return current == ModemProfileType.UNKNOWN ? new ModemProfileType[0] : new ModemProfileType[] {current};
    }

    public ProtocolStandard getConfiguration() {
        return standard.hasOutput() && standard.getValue() instanceof ProtocolStandard ? (ProtocolStandard) standard.getValue() : ProtocolStandard.unknown;
    }

    public int getAuxiliarySize() {
        Object count = status.get(Attributes2.AUX_MAX_COUNT);
        return count instanceof DecimalValue ? ((DecimalValue) count).intValue() : 0;
    }

    public ModemProfileType[] getProfileTypes() {
        return getEndpoints();
    }

    /** The setting a bus runs: its capacity with the modulation of its bandwidth setting. */
    public ModulationSetting lookup(wmt.common.framework.BusConfiguration bus) {
        BandwidthModulationSetting setting = bus.getSecondaryComponent();
        PathLicense path = new PathLicense(bus.getPrimaryComponent(), setting != null ? setting.getModulation() : ModulationType.DEFAULT);
        return () -> path;
    }

    /**
     * Copies this link's modem profile onto the peer link (the pair's link model sets the capacity of
     * both paths, each path's profile on its own) and returns the name of each setting changed: none
     * when they agree, null for a peer of another class.
     */
    public String[] findPeers(wmt.common.framework.PeerLocator peer) {
        if (!(peer instanceof RadioLinkModel)) {
            assert false : "Cannot synchronize with " + peer;
            return null;
        }
        RadioLinkModel other = (RadioLinkModel) peer;
        if (getEndpoint() == other.getEndpoint())
            return new String[0];
        // The pair's check runs where its models get ready (the connection's reader thread): the
        // peer's changes are coalesced, and no value-model update is opened here.
        other.setCoalesceModelChanges(true);
        try {
            other.addEndpoint(getEndpoint());
        } catch (Exception e) {
            throw new wmt.common.framework.PeerLookupException("modem profile");
        } finally {
            other.setCoalesceModelChanges(false);
        }
        return new String[] {"modem profile"};
    }
}
