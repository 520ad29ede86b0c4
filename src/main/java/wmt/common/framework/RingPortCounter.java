package wmt.common.framework;

import unnamed.ColorKey;
import unnamed.ComponentKind;
import unnamed.ContextNameModel;
import unnamed.Preconditions;
import unnamed.Settings;
import unnamed.ValueContext;

/**
 * Helper object for calculating port numbers associated with ring circuits. Made for a ring and a
 * connection type, it is the offset of that ring's ports.
 * Reads the offset from the ring's delegate on each call; it is never cached.
 */
public final class RingPortCounter implements Offsettable {

    private Settings         settings = null;
    private final ComponentInfo info;
    private LogicalRingComponent owner;
    private ConnectionType context;


    public RingPortCounter(final ComponentInfo info) {
        super();

        this.info = info;
    }

    RingPortCounter(final LogicalRingComponent ring, final ConnectionType connectionType) {
        this((ComponentInfo) null);
        owner = ring;
        context = connectionType;
    }

    public final int getOffset() {
        return owner._ringDelegate.getOutgoingIndex(context);
    }


    /** Initializes the ring port counter. */
    public final void initialize() {
        // Until this has run, currentIndex returns 0.
        settings = (Settings) info.createConnectable(ComponentKind.RING_WRAP, ColorKey.SHARED, true);
        info.setRingConfiguration(settings);

        // Only the side effect of requesting this model is needed.
        info.createConnectable(ComponentKind.RING_CONTROL, ColorKey.SHARED, true);

        // Ring protection gets a filter limit of 300 and every other type 60.
        if (info.getProtectionType() == ProtectionType.RING_PROTECTION) {
            settings.getFilter().setLimit(300);

        } else {
            settings.getFilter().setLimit(60);
        }
    }


    /**
     * Excess counts are the ports left after the start index and are never negative. For example,
     * 8 standard ports with a current index of 3 give 5 east. Auxiliary and wayside excess start
     * from 0, and unlisted types give 0.
     */
    public final int getOutgoingIndex(final ConnectionType type) {

        if (type == ConnectionType.RING) {
            int index = currentIndex();
            return index == 0 ? currentIndex() : index;

        } else if (type == ConnectionType.RING_EXCESS_EAST) {
            return remainingOutgoing(ConnectionType.STANDARD, currentIndex());

        } else if (type == ConnectionType.RING_EXCESS_WEST) {
            return remainingIncoming(ConnectionType.STANDARD, currentIndex());

        } else if (type == ConnectionType.AUXILIARY) {
            return 0;

        } else if (type == ConnectionType.AUXILIARY_EXCESS_EAST) {
            return remainingOutgoing(ConnectionType.AUXILIARY, 0);

        } else if (type == ConnectionType.AUXILIARY_EXCESS_WEST) {
            return remainingIncoming(ConnectionType.AUXILIARY, 0);

        } else if (type == ConnectionType.WAYSIDE) {
            return 0;

        } else if (type == ConnectionType.WAYSIDE_EAST) {
            return remainingOutgoing(ConnectionType.WAYSIDE, 0);

        } else if (type == ConnectionType.WAYSIDE_WEST) {
            return remainingIncoming(ConnectionType.WAYSIDE, 0);
        }
        return 0;
    }


    /**
     * Index 0 selects the primary location and 1 the secondary; any other value fails the range
     * check.
     */
    public final ValueContext getValueContext(final int terminationIndex) {
        Preconditions.checkInRange(terminationIndex, 0, 1);

        final PhysicalLocation location;

        if (terminationIndex == 0) {
            location = info.getPrimaryLocation();
        } else {
            location = info.getSecondaryLocation();
        }
        return ValueContext.of(location);
    }


    /**
     * Produces "<formatted name>: <id or type name> NMS", with the id for index 0 and the type
     * name for index 1.
     */
    public final String getNmsLabel(final int terminationIndex) {
        Preconditions.checkInRange(terminationIndex, 0, 1);

        final String type;

        if (terminationIndex == 0) {
            type = info.getId();
        } else {
            type = info.getTypeName();
        }
        return ContextNameModel.formatName(info.getDisplayName(), info.getLabel()) + ": " + type
               + " NMS";
    }


    /** Retrieves the current port index. */
    private int currentIndex() {

        // Stays 0 before initialize has run and while the settings model is invalid.
        boolean isAvailable = settings != null && settings.isModelValid();

        if (isAvailable) {
            return settings.getIndex();
        }
        return 0;
    }


    /** Retrieves the distance between the specified outgoing index and the current index. */
    private int remainingOutgoing(final ConnectionType connectionType, final int startIndex) {
        return remainingPorts(info.isLoadable(), info.getOutgoingIndex(connectionType), startIndex);
    }


    /** Retrieves the distance between the specified incoming index and the current index. */
    private int remainingIncoming(final ConnectionType connectionType, final int startIndex) {
        return remainingPorts(info.isRemovable(), info.getIncomingIndex(connectionType), startIndex);
    }


    /** Computes the distance between the specified parameters. */
    private static int remainingPorts(final boolean loadable, final int targetIndex,
                                      final int currentIndex) {

        // An unavailable side gives 0. A target of 4 with a current index of 6 also gives 0 rather
        // than -2.
        if (loadable) {
            return Math.max(targetIndex - currentIndex, 0);
        }
        return 0;
    }


    public final Settings getSettings() {
        return settings;
    }

}
