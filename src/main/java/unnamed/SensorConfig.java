package unnamed;

import javax.swing.ComboBoxModel;

import wmt.common.framework.Dependency;
import wmt.common.framework.ServiceInterface;

/**
 * The IP settings of the terminal's network interfaces: each interface's address, subnet mask,
 * OSPF flag, RIP mode and MTU. The forms without an interface act on the local interface
 * (ValueContext.DEFAULT).
 */
public interface SensorConfig extends ServiceInterface, Dependency
{
    /** The RIP modes an interface can take. */
    static Object[] getRipModes()
    {
        return new Object[] {RipMode.DISABLED, RipMode.RIP_V1, RipMode.RIP_V2};
    }

    InterfaceEntry[] getInterfaces();

    /** The interface of that kind, or null. */
    InterfaceEntry getInterface(ValueContext kind);

    RemoteService getIpAddress(InterfaceEntry entry);

    void setIpAddress(InterfaceEntry entry, RemoteService address);

    RemoteService getSubnetMask(InterfaceEntry entry);

    void setSubnetMask(InterfaceEntry entry, RemoteService mask);

    boolean isOspfEnabled();

    void setOspfEnabled(boolean enabled);

    boolean isOspfEnabled(InterfaceEntry entry);

    void setOspfEnabled(InterfaceEntry entry, boolean enabled);

    RipMode getRipMode();

    void setRipMode(RipMode mode);

    RipMode getRipMode(InterfaceEntry entry);

    void setRipMode(InterfaceEntry entry, RipMode mode);

    MtuSize getMtuMode(InterfaceEntry entry);

    void setMtuMode(InterfaceEntry entry, MtuSize mode);

    /** The interface takes no address of its own (0.0.0.0), no OSPF and no RIP. */
    void resetInterface(InterfaceEntry entry);

    /** The settings have been read from the terminal. */
    boolean isLoaded();

    boolean hasLocalInterface();

    /** The terminal has only one interface. */
    boolean hasSingleInterface();

    /** The interfaces take an XP4 MTU setting. */
    boolean supportsXp4Mtu();

    /** The interfaces, to choose one from. */
    ComboBoxModel getInterfaceChoices();
}
