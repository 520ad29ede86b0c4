/*
 * Builds the ordered list of the 27 switch-category counters for a port. The static block defines
 * each counter once. Every constructor call adds all of them, in id order 1 to 27, to its own
 * CounterList. Ten of the counters are reportable.
 */
package wmt.common.sensormodels;

public final class SwitchCounters
    implements CounterSource
{

    /**
     * Takes no arguments: every instance holds the same 27 definitions in the same order.
     */
    public SwitchCounters()
    {
        // Receive-side counters come first (ids 1 to 15), then transmit-side counters (ids 16 to
        // 27); each add follows id order.
        counters = new CounterList(152);
        // Error and drop counters for received frames, ids 1 to 7.
        counters.add(inBadPackets);
        counters.add(inControlPackets);
        counters.add(inDroppedUntagged);
        counters.add(inCrcAlign);
        counters.add(inUndersize);
        counters.add(inFragments);
        counters.add(inJabbers);
        // Receive priority split, ids 8 and 9.
        counters.add(inHighPriority);
        counters.add(inLowPriority);
        // Receive size buckets, ids 10 to 15, smallest first.
        counters.add(in64Bytes);
        counters.add(in65To127Bytes);
        counters.add(in128To255Bytes);
        counters.add(in256To511Bytes);
        counters.add(in512To1023Bytes);
        counters.add(in1024Bytes);
        // Transmit error, drop, collision and overflow counters, ids 16 to 19.
        counters.add(outErrorPackets);
        counters.add(outDrop);
        counters.add(outCollision);
        counters.add(outOverflow);
        // Transmit priority split, ids 20 and 21.
        counters.add(outHighPriority);
        counters.add(outLowPriority);
        // Transmit size buckets, ids 22 to 27, mirroring the receive buckets.
        counters.add(out64Bytes);
        counters.add(out65To127Bytes);
        counters.add(out128To255Bytes);
        counters.add(out256To511Bytes);
        counters.add(out512To1023Bytes);
        counters.add(out1024Bytes);
    }

    public final CounterDefinition[] getCounters()
    {
        // Answers from this instance's CounterList, which the constructor fills with all 27
        // definitions.
        return counters.getCounters();
    }

    public final int getCount()
    {
        // Returns a fixed 368, whatever the number of counters in the list (27).
        return 368;
    }

    /**
     * Per-instance list of shared static definitions; setIndex on any definition is visible
     * through every SwitchCounters instance.
     */
    private final CounterList counters;
    private static CounterDefinition inBadPackets;
    private static CounterDefinition inControlPackets;
    private static CounterDefinition inDroppedUntagged;
    private static CounterDefinition inCrcAlign;
    /**
     * Only inUndersize, inFragments, inJabbers, outCollision and outOverflow are public; the rest
     * are reachable only through getCounters.
     */
    public static final CounterDefinition inUndersize;
    public static final CounterDefinition inFragments;
    public static final CounterDefinition inJabbers;
    private static CounterDefinition inHighPriority;
    private static CounterDefinition inLowPriority;
    private static CounterDefinition in64Bytes;
    private static CounterDefinition in65To127Bytes;
    private static CounterDefinition in128To255Bytes;
    private static CounterDefinition in256To511Bytes;
    private static CounterDefinition in512To1023Bytes;
    private static CounterDefinition in1024Bytes;
    private static CounterDefinition outErrorPackets;
    private static CounterDefinition outDrop;
    public static final CounterDefinition outCollision;
    public static final CounterDefinition outOverflow;
    private static CounterDefinition outHighPriority;
    private static CounterDefinition outLowPriority;
    private static CounterDefinition out64Bytes;
    private static CounterDefinition out65To127Bytes;
    private static CounterDefinition out128To255Bytes;
    private static CounterDefinition out256To511Bytes;
    private static CounterDefinition out512To1023Bytes;
    private static CounterDefinition out1024Bytes;

    /**
     * Runs once at class initialization, before any constructor, so every field the constructor
     * adds is non-null. Each definition uses categorySwitch and size 8. reportable is true only
     * for ids 1, 3 to 7 and 16 to 19, ten in all.
     */
    static 
    {
        inBadPackets = new CounterDefinition(1, 8, CounterDefinition.categorySwitch, "In Bad Pkts", "Total number of bad packets received.", false, true);
        // First of the non-reportable counters: ids 2, 8 to 15 and 20 to 27, seventeen in all,
        // have reportable set to false.
        inControlPackets = new CounterDefinition(2, 8, CounterDefinition.categorySwitch, "In Control Pkts", "Total number of MAC control frames received.", false, false);
        inDroppedUntagged = new CounterDefinition(3, 8, CounterDefinition.categorySwitch, "In Dropped Untagged & Bad MAC", "Total number of packets dropped due to rules set in Switch's Categorizer\n \t such as:\n \t       a) Drop Untagged - if set, all untagged or priority-tagged\n \t                          frames received on this port\n \t                          will be dropped (except BPDUs).\n \t       b) Drop BadMac - if set, drop packets with zero source\n \t                        or destination MAC address or\n \t                        packets with multicast source MAC address.\n \t", false, true);
        inCrcAlign = new CounterDefinition(4, 8, CounterDefinition.categorySwitch, "In CRC Align", "Total number of frames received or events with CRC or alignment errors.", false, true);
        inUndersize = new CounterDefinition(5, 8, CounterDefinition.categorySwitch, "In Undersize", "Total number of short frames (less than 64 bytes) received with valid CRC.", false, true);
        inFragments = new CounterDefinition(6, 8, CounterDefinition.categorySwitch, "In Fragments", "Total number of short frames (less than 64 bytes) received with invalid CRC.", false, true);
        inJabbers = new CounterDefinition(7, 8, CounterDefinition.categorySwitch, "In Jabbers", "Total number of long frames (larger than MaxPktSize) received with invalid CRC.", false, true);
        inHighPriority = new CounterDefinition(8, 8, CounterDefinition.categorySwitch, "In High Priority", "Total number of received frames classified as high priority.", false, false);
        inLowPriority = new CounterDefinition(9, 8, CounterDefinition.categorySwitch, "In Low Priority", "Total number of transmitted frames classified as low priority.", false, false);
        // Each size-bucket name gives only the lower bound of its range, and the description holds
        // the full range; for example, In 65 Bytes covers 65 to 127.
        in64Bytes = new CounterDefinition(10, 8, CounterDefinition.categorySwitch, "In 64 Bytes", "Total number of 64-byte frames received in good and bad packets.", false, false);
        in65To127Bytes = new CounterDefinition(11, 8, CounterDefinition.categorySwitch, "In 65 Bytes", "Total number of 65-127-byte frames received in good and bad packets.", false, false);
        in128To255Bytes = new CounterDefinition(12, 8, CounterDefinition.categorySwitch, "In 128 Bytes", "Total number of 128-255-byte frames received in good and bad packets.", false, false);
        in256To511Bytes = new CounterDefinition(13, 8, CounterDefinition.categorySwitch, "In 256 Bytes", "Total number of 256-511-byte frames received in good and bad packets.", false, false);
        in512To1023Bytes = new CounterDefinition(14, 8, CounterDefinition.categorySwitch, "In 512 Bytes", "Total number of 512-1023-byte frames received in good and bad packets.", false, false);
        in1024Bytes = new CounterDefinition(15, 8, CounterDefinition.categorySwitch, "In 1024 Bytes", "Total number of 1024-MaxPktSize-byte frames received in good and bad packets.", false, false);
        // Counters are reportable again from here through id 19.
        outErrorPackets = new CounterDefinition(16, 8, CounterDefinition.categorySwitch, "Out Error Pkts", "Total number of packets transmitted with error.", false, true);
        outDrop = new CounterDefinition(17, 8, CounterDefinition.categorySwitch, "Out Drop", "Total number of frames dropped due to excessive collision\n \t(maximum 16 collisions per each frame), late collision or frame aging.", false, true);
        outCollision = new CounterDefinition(18, 8, CounterDefinition.categorySwitch, "Out Collision", "Total number of collisions that the transmitting frames experience.\n \tAn excessive number of frame collisions yields 16 counts.", false, true);
        outOverflow = new CounterDefinition(19, 8, CounterDefinition.categorySwitch, "Out Overflow", "Total number of frames dropped due to lack of transmit buffer.", false, true);
        // From id 20 to the end, no counter is reportable.
        outHighPriority = new CounterDefinition(20, 8, CounterDefinition.categorySwitch, "Out High Priority", "Total number of transmitted frames classified as high priority.", false, false);
        outLowPriority = new CounterDefinition(21, 8, CounterDefinition.categorySwitch, "Out Low Priority", "Total number of transmitted frames classified as low priority.", false, false);
        out64Bytes = new CounterDefinition(22, 8, CounterDefinition.categorySwitch, "Out 64 Bytes", "Total number of 64-byte frames transmitted in good and bad packets.", false, false);
        out65To127Bytes = new CounterDefinition(23, 8, CounterDefinition.categorySwitch, "Out 65 Bytes", "Total number of 65-127-byte frames transmitted in good and bad packets.", false, false);
        out128To255Bytes = new CounterDefinition(24, 8, CounterDefinition.categorySwitch, "Out 128 Bytes", "Total number of 128-255-byte frames transmitted in good and bad packets.", false, false);
        out256To511Bytes = new CounterDefinition(25, 8, CounterDefinition.categorySwitch, "Out 256 Bytes", "Total number of 256-511-byte frames transmitted in good and bad packets.", false, false);
        out512To1023Bytes = new CounterDefinition(26, 8, CounterDefinition.categorySwitch, "Out 512 Bytes", "Total number of 512-1023-byte frames transmitted in good and bad packets.", false, false);
        out1024Bytes = new CounterDefinition(27, 8, CounterDefinition.categorySwitch, "Out 1024 Bytes", "Total number of 1024-MaxPktSize byte frames transmitted in good and bad packets.", false, false);
    }
}
