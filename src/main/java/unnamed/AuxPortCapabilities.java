package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Determines and provides access to the UART chip's supported operating modes.
 */
public final class AuxPortCapabilities extends ServiceComponentBase implements AuxCapabilitySource {

    /**
     * Starts empty, so before the capabilities are read getCapabilities returns an empty array and
     * findCapability throws.
     */
    private RangeEntry[] capabilities = new RangeEntry[0];
    private final BufferReader auxService;

    /**
     * Creates a new set of capabilities.
     *
     * @param descriptor service descriptor
     * @param auxService auxilary port service
     */
    public AuxPortCapabilities(ServiceDescriptor descriptor, BufferReader auxService) {
        super(descriptor);
        this.auxService = auxService;
        addServiceDependencies(this.auxService);
    }

    /* (non-Javadoc)
     * @see wmt.common.framework.ServiceComponentBase#onDependantsReady()
     */
    protected final void onDependantsReady() {

        int[] ids = this.auxService.readInts(Attributes2.AUX_CAP_IDS);

        int[] stopBits = this.auxService.readInts(Attributes2.AUX_CAP_STOP_BITS);
        int[] dataBits = this.auxService.readInts(Attributes2.AUX_CAP_DATA_BITS);
        int[] parities = this.auxService.readInts(Attributes2.AUX_CAP_PARITY);


        List entries = new ArrayList();
        // Stops at the first zero id, and a null id array yields no entries.
        for (int i = 0; ids != null && i < ids.length && ids[i] != 0; i++) {
            // The other three arrays are indexed in parallel with ids; a null or shorter array
            // throws here, and that entry is logged and skipped.
            try {
                entries.add(new RangeEntry(stopBits[i], dataBits[i], Parity.fromIndex(parities[i]), ids[i]));
            } catch (Exception e) {
                System.out.println("Error while parsing AUX Port Async Capabilities - " + e.getMessage());
            }
        }

        // save the capabilities
        final RangeEntry[] newCaps = (RangeEntry[]) entries.toArray(new RangeEntry[entries.size()]);

        // verify that all allocated objects exist
        Preconditions.checkNoNulls(newCaps, false);

        // Sorted by RangeEntry's natural ordering, so findCapability returns the first match in
        // that order.
        Arrays.sort(newCaps);
        this.capabilities = copyArray(newCaps);
        // Listeners are notified only after the new array is stored.
        notifyModelChangeListeners();
    }

    /**
     * Returns all capabilities that have been reported.
     *
     * @return all capabilities
     */
    public final RangeEntry[] getCapabilities() {
        // Returns a copy so callers cannot replace or reorder the stored entries; the entries
        // themselves are shared.
        return copyArray(this.capabilities);
    }

    /**
     * Determines the capability entry that corresponds to the specified parameters.
     *
     * @param stopBits stop bits setting
     * @param dataBits data bits setting
     * @param parityType parity type
     *
     * @return object containing settings
     */
    public final RangeEntry findCapability(int stopBits, int dataBits, Parity parityType) {
        // A null parity is rejected before the scan.
        Preconditions.checkNotNull(parityType);

        for (int i = 0; i < this.capabilities.length; i++) {
            final RangeEntry entry = this.capabilities[i];
            assert entry != null;

            final boolean matched = entry.getStop() == dataBits
                    && entry.getStart() == stopBits && entry.getData().equals(parityType);

            if (matched) {
                return entry;
            }
        }

        // No match throws instead of returning null, including when no capabilities have been
        // read.
        String errorDetails = "stop bits " + stopBits + ", dataBits=" + dataBits + ", parityType=" + parityType;
        throw new IllegalArgumentException("Auxilary capacity with " + errorDetails + " is not allowed");
    }

    /**
     * Returns a copy of an array.
     *
     * @param source array to copy
     *
     * @return copy of the array
     */
    private static RangeEntry[] copyArray(RangeEntry[] source) {
        final RangeEntry[] copy = new RangeEntry[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    }
}
