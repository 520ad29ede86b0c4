package unnamed;

/** The AUX port's supported asynchronous modes (data bits, stop bits, parity), as the terminal reports them. */
public interface AuxCapabilitySource {
    RangeEntry[] getCapabilities();

    RangeEntry findCapability(int stopBits, int dataBits, Parity parityType);
}
