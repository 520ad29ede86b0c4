package unnamed;

/**
 * Holds what an Ethernet port transaction reads and writes: the port entries, the maximum packet
 * size and whether VLAN tagging is supported.
 */
public interface PortCallback {
    EthernetPortEntry[] getPortEntries();

    void setPortEntries(EthernetPortEntry[] entries);

    void setMaxPacketSize(int size);

    boolean isVlanTaggingSupported();

    void setVlanTaggingSupported(boolean supported);
}
