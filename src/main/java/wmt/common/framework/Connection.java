/*
 * Represents one channel of a ChannelOwner endpoint, pairing the Channel kind with a ChannelStats
 * that answers capacity, usage, bandwidth, open state and per-channel descriptions. Rates, status
 * and labels come from the endpoint and depend on the channel's slot type and its east, west or
 * ring flags. East and west channels treat the endpoint as a BusHandle and act on its matching
 * side, which getTarget returns. Equality and hashing use the endpoint location id plus the kind,
 * so separately built connections for the same endpoint and channel compare equal.
 */
package wmt.common.framework;

import java.math.BigDecimal;

import unnamed.Preconditions;
import unnamed.NetworkNode;

/**
 * Connection encapsulates a connection to a particular component and channel.
 */
public class Connection
        implements LogicalComponent {
    private Channel kind;
    private ChannelOwner endpoint;
    private final ChannelStats stats;

    public Connection(Channel kind, ChannelOwner endpoint, ChannelStats stats) {
        Preconditions.checkNoNulls(kind, endpoint, stats);
        this.endpoint = endpoint;
        this.kind = kind;
        this.stats = stats;
    }

    /**
     * Leaves kind and endpoint null and gives stats an EmptyChannelStats, so methods that read the
     * kind or endpoint fields directly would hit null on such an instance.
     */
    protected Connection() {
        stats = new EmptyChannelStats();
    }

    public Channel getKind() {
        return kind;
    }

    /**
     * Auxiliary slots report the fixed AUXILIARY rate, wayside slots the endpoint's far-end rate,
     * and all other slot types the endpoint's current rate.
     */
    public TransmissionRate getEndNode() {
        if (kind.getSlotType() == SlotType.AUXILIARY)
            return TransmissionRate.AUXILIARY;
        else if (kind.getSlotType() == SlotType.WAYSIDE)
            return getEndpoint().getFarEnd();
        else return getEndpoint().getEndpoint();
    }

    public int getCapacity() {

        return stats.capacity();
    }

    public final boolean isOpen() {

        return stats.isOpen();
    }

    public final boolean isReady() {

        ComponentType cs = getStatus();
        return (cs.isOperational());
    }


    public final int getUsed() {

        return stats.used();

    }

    public final long getBandwidth() {

        return stats.bandwidth();

    }

    // Get information about connection on the channel specified
    public String describe(int channelNumber) {

        return stats.describe(channelNumber);

    }

    // Check whether the channel number is within the capacity
    public boolean isValidSlot(int channelNumber) {
        // Channel numbers run from 1 to capacity inclusive: with capacity 4, numbers 1 to 4 pass
        // while 0 and 5 fail, and a capacity of 0 rejects every number.
        if (channelNumber > 0 && channelNumber <= getCapacity())
            return true;
        else
            return false;
    }

    // True if the owner key and slot type match the given ones
    public boolean matches(String endpointName, SlotType connectorType) {
        if (endpointName == null || connectorType == null) {

            return false;

        }

        // The owner key comes from the target, which is the east or west side for those channels,
        // and the slot type must equal this kind's slot type.
        if (Names.same(getOwnerKey(), endpointName) && connectorType.equals(getKind().getSlotType()))
            return true;
        else
            return false;
    }

    /**
     * Return true if the connector can reach the end node specified
     */
    public boolean canReach(NetworkNode node) {
        // A null end node means unreachable and UNKNOWN means reachable; otherwise the near-end
        // rate, or AUXILIARY for auxiliary slots, must reach the node, though a target outside the
        // local network is accepted regardless.
        TransmissionRate endNode = getEndNode();
        if (endNode == null)
            return false;
        if (endNode == TransmissionRate.UNKNOWN)
            return true; // for unknown connectivity just assume it can find a way
        TransmissionRate type = (kind.getSlotType() == SlotType.AUXILIARY) ?
                TransmissionRate.AUXILIARY : getEndpoint().getNearEnd();
        if (!type.reaches(node) && !isExternal())
            return false;
        else return true;
    }


    // Return if the connector is disabled
    public boolean isDisabled() {
        return false;
    }

    // Return enable/disable options
    public LabeledItem[] getOptions() {
        if (getTarget().isLocked())
            return new LabeledItem[0];
        return new LabeledItem[]{
                ChannelOption.DISABLE};
    }

    // Compare capacity with another connector
    public int compareCapacity(Connection other) {
        if (getCapacity() < other.getCapacity())
            return -1;
        else if (getCapacity() > other.getCapacity())
            return 1;
        else
            return 0;
    }

    // Return connector cost
    public BigDecimal getCost() {
        return getKind().getWeight();
    }

    // Get the status of the connector
    public ComponentType getStatus() {

        // Unconnected and ring connections both report PLAIN_LINK; only non-ring channels take the
        // endpoint's component type.
        if (!isConnected())
            return ComponentType.PLAIN_LINK;

        if (kind.isRing())
            return ComponentType.PLAIN_LINK;
        else
            return getEndpoint().getComponentType();
    }

    // Get display name for connectable
    public String getDisplayName() {
        if (!isConnected())
            return "Unknown";
        else if (kind.isEast())
            return getEndpoint().getTitle() + " East";
        else if (kind.isWest())
            return getEndpoint().getTitle() + " West";
        else
            return getEndpoint().getTitle();
    }

    // Get description of connectable
    public String getDescription() {
        if (!isConnected())
            return "Unknown";
        // A ring channel that is neither east nor west falls through to the endpoint's own
        // details.
        if (kind.isRing()) {
            BusHandle network = (BusHandle) getEndpoint();
            if (kind.isEast())
                return network.getEast().getDetails();
            else if (kind.isWest())
                return network.getWest().getDetails();
        }

        return getEndpoint().getDetails();
    }

    // Get short label for connectable
    public String getShortLabel() {
        String ownerLabel;
        if (kind.isEast()) {
            StringBuffer label = buildSummary();
            label.append(" East");
            ownerLabel = label.toString();
        } else if (kind.isWest()) {
            StringBuffer label = buildSummary();
            label.append(" West");
            ownerLabel = label.toString();
        } else
            ownerLabel = getEndpoint().getDescription(kind);

        // Keeps the trimmed text from the first space on, dropping the label's first word; for
        // east and west labels that is the word starting with the capacity and x from
        // buildSummary.
        return ownerLabel.substring(ownerLabel.indexOf(' ')).trim();
    }

    /**
     * With capacity 4 this yields "4x", then the endpoint rate, " Point-to-Point Capacity over "
     * and the endpoint title; callers then append East or West.
     */
    private StringBuffer buildSummary() {
        StringBuffer ownerLabel = new StringBuffer();
        ownerLabel.append(getCapacity());
        ownerLabel.append("x");
        ownerLabel.append(getEndpoint().getEndpoint());
        ownerLabel.append(" Point-to-Point Capacity over ");
        ownerLabel.append(getEndpoint().getTitle());

        return ownerLabel;
    }

    // Get location of connectable
    public Location getLocation() {
        return getEndpoint().getLocation();
    }

    // Get string representation for debugging purpose
    public String toString() {
        if (isConnected())
            return "Connectable[" + getDisplayName() + ";" + kind + ";" + getCapacity() + "x" + getEndNode() + "]";
        else
            return "Unknown";
    }

    /**
     * Stats take no part in equality; hashCode combines the same two values, kind and location id,
     * so equal connections hash alike.
     */
    public boolean equals(Object component) {
        if (this == component) {
            return true;
        }
        if (!(component instanceof Connection)) {
            return false;
        }
        Connection test = (Connection) component;
        if(!getKey().equals(test.getKey()))
            return false;
        if (!kind.equals(test.kind)) {
            return false;
        } else
            return true;
    }

    public int hashCode() {
        int result = kind.hashCode() * 29 + getKey().hashCode();
        return result;
    }

    /**
     * Ring channels mirror the index across the combined capacity of this channel and its partner
     * on the same endpoint: with both capacities 4, index 1 becomes 8 and index 8 becomes 1.
     */
    public int adjustIndex(int index) {
        if (kind.isRing()) {
            Channel channel = kind.getPartner();
            return endpoint.connectableFor(channel).getCapacity() + getCapacity() + 1 - index;
        } else
            return index;
    }

    /**
     * An IllegalArgumentException from getEndpoint is swallowed and counts as not connected, the
     * same as a null endpoint.
     */
    public boolean isConnected() {
        try {
            if (getEndpoint() != null)
                return true;
        } catch (IllegalArgumentException e) {
        }
        return false;
    }

    public String getKey() {
        return endpoint.getLocation().getId();
    }

    public String getOwnerKey() {
        MutableModelComponent owner = getTarget();
        if (owner == null) return null;
        return owner.getLocation().getId();
    }

    public ChannelOwner getEndpoint() {
        return endpoint;
    }

    /**
     * getOwnerKey, getOptions and isExternal all act on this target rather than on the endpoint
     * itself.
     */
    public final ChannelOwner getTarget() {
        if (kind.isEast())
            return (ChannelOwner) ((BusHandle) getEndpoint()).getEast();
        else if (kind.isWest())
            return (ChannelOwner) ((BusHandle) getEndpoint()).getWest();
        else
            return getEndpoint();
    }

    // True if the target is not in the local network
    public boolean isExternal() {
        MutableModelComponent m = getTarget();
        // A null target counts as local.
        if (m == null) return false;
        return !m.getNetwork().isLocal();
    }
}
