/*
 * Keeps the DHCP server settings (enabled flag, first and last lease address, subnet mask) in a
 * ManagedObjectList and checks them against the network held by the TopologyManager. When the
 * monitored model changes, the mask is copied from the model and the address range is moved into
 * the current network. updateAddresses moves each address with withNetwork; if the result fails
 * validation, it falls back to the first and last host of the subnet. validate stores the first
 * problem found in errorMessage, and isValid is true only while that message is null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class DhcpServerConfig extends ServiceComponentBase
{

    /**
     * Set once in the static block from the class's desired assertion status; it gates the
     * byte-length checks in countAddresses.
     */
    private static boolean assertionsDisabled;
    private static final Class selfClass;
    private ManagedObjectList table;
    private BooleanSetting dhcpEnabled;
    private ManagedSetting2 firstAddress;
    private ManagedSetting2 lastAddress;
    private ManagedSetting2 subnetMask;
    private TopologyManager model;
    private String errorMessage;
    /**
     * Network read from the model at the last model change; updateAddresses places the range in
     * this network.
     */
    private RemoteService previousNetwork;

    public DhcpServerConfig(ServiceDescriptor descriptor, TopologyManager topologyManager)
    {
        super(descriptor);
        dhcpEnabled = new BooleanSetting("Enable DHCP server", Attributes2.DHCP_ENABLED, new VersionNumber(0));
        firstAddress = new ManagedSetting2("DHCP First IP Address", Attributes2.DHCP_FIRST_ADDRESS, new VersionNumber(0), new RemoteService("192.168.0.1"));
        lastAddress = new ManagedSetting2("DHCP Last IP Address", Attributes2.DHCP_LAST_ADDRESS, new VersionNumber(0), new RemoteService("192.168.0.255"));
        subnetMask = new ManagedSetting2("DHCP Subnet Mask", Attributes2.DHCP_SUBNET_MASK, new VersionNumber(0), new RemoteService("255.255.255.0"));
        model = topologyManager;
        addServiceDependencies(model);
        addMonitoredModel(model);
        table = new ManagedObjectList(new ConfigChangeListener(this));
        table.addObject(dhcpEnabled);
        table.addObject(firstAddress);
        table.addObject(lastAddress);
        table.addObject(subnetMask);
    }

    protected final void onMonitoredModelChange(AttributedEvent event)
    {
        // The network comes from the default node's entry and the mask from its parent's entry.
        RemoteService network = model.getEntry(model.lookupNode(ValueContext.DEFAULT));
        RemoteService mask = model.getParentEntry(model.lookupNode(ValueContext.DEFAULT));
        // On the first change previousNetwork takes the current network, so the network-change
        // branch below does not fire that time.
        if(previousNetwork == null)
            previousNetwork = network;
        // A new mask is stored before the addresses are moved, because updateAddresses reads
        // subnetMask.
        if(!mask.equals(subnetMask.getValue()))
        {
            subnetMask.setValue(mask);
            updateAddresses();
        }
        // Validation runs even when neither mask nor network changed, so errorMessage follows
        // other model changes, such as nodes now using addresses inside the range.
        validate();
        // This check comes after the mask update, so when both change the range is moved twice,
        // ending with the new mask and the new network.
        if(!network.equals(previousNetwork))
        {
            previousNetwork = network;
            updateAddresses();
            validate();
        }
    }

    private void updateAddresses()
    {
        firstAddress.setValue(firstAddress.getValue().withNetwork(previousNetwork, subnetMask.getValue()));
        lastAddress.setValue(lastAddress.getValue().withNetwork(previousNetwork, subnetMask.getValue()));
        // Validates the moved range. If any check still fails, the whole host range of the subnet
        // replaces it.
        validate();
        if(!isValid())
        {
            firstAddress.setValue(previousNetwork.getFirstHost(subnetMask.getValue()));
            lastAddress.setValue(previousNetwork.getLastHost(subnetMask.getValue()));
        }
    }

    public final void setDhcpEnabled(boolean flag)
    {
        dhcpEnabled.setValue(flag);
        // Toggling the flag also rebuilds the range from the stored network and current mask.
        updateAddresses();
    }

    public final void setFirstAddress(RemoteService address)
    {
        // No validation here; errorMessage changes only when validate runs.
        firstAddress.setValue(address);
    }

    public final void setLastAddress(RemoteService address)
    {
        lastAddress.setValue(address);
    }

    public final boolean isDhcpEnabled()
    {
        return dhcpEnabled.getValue();
    }

    public final RemoteService getFirstAddress()
    {
        return firstAddress.getValue();
    }

    public final RemoteService getLastAddress()
    {
        return lastAddress.getValue();
    }

    public final ManagedObjectList getTable()
    {
        return table;
    }

    /** The settings as the factory hands them to their ValueBinding. */
    public final ManagedObjectList getSettings()
    {
        return table;
    }

    public final String getErrorMessage()
    {
        return errorMessage;
    }

    public final boolean isValid()
    {
        if(errorMessage == null)
            return true;
        else
            return false;
    }

    public final void validate()
    {
        // Mask and network are read from the model again, not from the stored settings.
        RemoteService mask = model.getParentEntry(model.lookupNode(ValueContext.DEFAULT));
        RemoteService network = model.getEntry(model.lookupNode(ValueContext.DEFAULT));
        RemoteService subnet = network.getSubnet(mask);
        RemoteService first = firstAddress.getValue();
        RemoteService last = lastAddress.getValue();
        String s = null;
        // Checks run in this order and only the first failure is kept: host validity of first and
        // last, subnet membership of each, first not above last, then at least one free address.
        if(!first.isValidHost(mask))
            s = "First IP Address is not a valid host address";
        else if(!last.isValidHost(mask))
            s = "Last IP Address is not a valid host address";
        else if(!first.isInSubnet(network, mask))
            s = (new StringBuffer()).append("First IP Address must be in the ").append(subnet).append(" subnet").toString();
        else if(!last.isInSubnet(network, mask))
            s = (new StringBuffer()).append("Last IP Address must be in the ").append(subnet).append(" subnet").toString();
        else
        if(first.compareTo(last) > 0)
            s = "First IP Address must be less than the last IP address";
        else
        if(!hasFreeAddresses(first, last))
            s = "IP Address range does not contain enough free addresses";
        // null here means every check passed.
        errorMessage = s;
    }

    private boolean hasFreeAddresses(RemoteService first, RemoteService last)
    {
        // Collects the distinct node addresses inside first..last inclusive; the set makes two
        // nodes with the same address count once.
        SortableEntry nodes[] = model.getNodes();
        Set set = new HashSet();
        for(int i = 0; i < nodes.length; i++)
        {
            RemoteService address = model.getEntry(nodes[i]);
            if(address.compareTo(first) >= 0 && address.compareTo(last) <= 0)
                set.add(address);
        }

        long total = countAddresses(first, last);
        // For example, a range of 10 addresses with 3 distinct node addresses inside leaves 7
        // free; one free address is enough to pass.
        long free = total - (long)set.size();
        if(free > 0L)
            return true;
        else
            return false;
    }

    // Number of addresses in the inclusive range of two IPv4 addresses
    private static long countAddresses(RemoteService first, RemoteService last)
    {
        // Each address must be 4 bytes (IPv4). The checks run only when assertions are enabled.
        byte firstBytes[] = first.getBytes();
        byte lastBytes[] = last.getBytes();
        if(!assertionsDisabled && firstBytes.length != 4)
            throw new AssertionError();
        if(!assertionsDisabled && lastBytes.length != 4)
            throw new AssertionError();
        long start = 0L;
        long end = 0L;
        // Builds each address as an unsigned 32-bit number in a long, high byte first; & 0xff
        // stops bytes above 127 from sign-extending.
        for(int i = 0; i < firstBytes.length; i++)
        {
            start = start << 8 | (long)(firstBytes[i] & 0xff);
            end = end << 8 | (long)(lastBytes[i] & 0xff);
        }

        return end - start + 1L;
    }

    static 
    {
        // The component type of the array class is this class itself; assertionsDisabled is true
        // when assertions are off for it.
        selfClass = DhcpServerConfig[].class.getComponentType();
        assertionsDisabled = !selfClass.desiredAssertionStatus();
    }
}
