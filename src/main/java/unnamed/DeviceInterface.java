/*
 * Describes a link device as a service. It exposes primary ModemCapacity and secondary
 * BandwidthModulationSetting components, each singly or as an array, along with a component count,
 * modem-profile endpoints that can be added and listed, and a ProtocolStandard configuration.
 */
package unnamed;

import wmt.common.framework.ProtocolStandard;
import wmt.common.framework.ServiceInterface;

public interface DeviceInterface
    extends ServiceInterface
{
    public abstract ModemCapacity getPrimaryComponent();
    public abstract BandwidthModulationSetting getSecondaryComponent();
    public abstract ModemCapacity[] getPrimaryComponents();
    public abstract BandwidthModulationSetting[] getSecondaryComponents();
    public abstract int getComponentCount();
    public abstract void addEndpoint(ModemProfileType profileType);
    public abstract ModemProfileType getEndpoint();
    public abstract ModemProfileType[] getEndpoints();
    public abstract ProtocolStandard getConfiguration();
    /** The auxiliary channels the link carries. */
    public abstract int getAuxiliarySize();
    /** The modem profiles the link offers. */
    public abstract ModemProfileType[] getProfileTypes();
}
