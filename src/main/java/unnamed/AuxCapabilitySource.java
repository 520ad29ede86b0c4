package unnamed;

/** The AUX port's supported asynchronous modes (data bits, stop bits, parity), as the terminal reports them. */
public interface AuxCapabilitySource extends wmt.common.framework.ServiceHost {
    RangeEntry[] getCapabilities();

    RangeEntry findCapability(int stopBits, int dataBits, Parity parityType);

    // The names PortConfigModel calls these by.
    default RangeEntry[] getEntries() { return getCapabilities(); }

    default RangeEntry findEntry(int stopBits, int dataBits, Parity parityType) { return findCapability(stopBits, dataBits, parityType); }
}
