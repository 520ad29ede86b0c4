package unnamed;

import java.awt.BasicStroke;
import java.awt.Stroke;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

/**
 * The <code>PortChannel</code> class models physical/logical ports (port,
 * channel, and aggregation).
 */
public final class PortChannel {
    /** Indicates port type 0. */
    public static final PortChannel PORT_ONE;
    /** Indicates port type 1. */
    public static final PortChannel PORT_TWO;
    /** Indicates port type 2. */
    public static final PortChannel PORT_THREE;
    /** Indicates port type 3. */
    public static final PortChannel PORT_FOUR;
    /** Indicates channel type 4. */
    public static final PortChannel CHANNEL_ONE;
    /** Indicates channel type 5. */
    public static final PortChannel CHANNEL_TWO;
    /** Indicates an aggregation. */
    public static final PortChannel AGGREGATION_ONE;
    private String label;
    private Icon icon;
    private int type;
    private int code;

    private final int[] directPeers;
    private final int[] bridgedPeers;
    private final int[] otherPeers;

    static {
        // The arguments are label, icon, type, code, then the direct, bridged and other peer
        // lists. The peer lists hold types, not codes.
        PORT_ONE = new PortChannel("Port 1",
                                   Icons.PORT_ONE_ICON,
                                   0, 1,
                                   new int[] { 1, 2, 3, 4, 5 },
                                   new int[] { 4 },
                                   new int[] { 4 });

        PORT_TWO = new PortChannel("Port 2",
                                   Icons.PORT_TWO_ICON,
                                   1, 2,
                                   new int[] { 0, 2, 3, 4, 5 },
                                   new int[] { 2, 3, 5 },
                                   new int[] { 5 });

        PORT_THREE = new PortChannel("Port 3",
                                     Icons.PORT_THREE_ICON,
                                     2, 3,
                                     new int[] { 0, 1, 3, 4, 5 },
                                     new int[] { 1, 3, 5 },
                                     new int[] { 5 });

        PORT_FOUR = new PortChannel("Port 4",
                                    Icons.PORT_FOUR_ICON,
                                    3, 4,
                                    new int[] { 0, 1, 2, 4, 5 },
                                    new int[] { 1, 2, 5 },
                                    new int[] { 5 });

        CHANNEL_ONE = new PortChannel("Channel 1",
                                      Icons.CHANNEL_ONE_ICON,
                                      4, 6,
                                      new int[] { 0, 1, 2, 3, 5 },
                                      new int[] { 0 },
                                      new int[] { 0 });

        CHANNEL_TWO = new PortChannel("Channel 2",
                                      Icons.CHANNEL_TWO_ICON,
                                      5, 7,
                                      new int[] { 0, 1, 2, 3, 4 },
                                      new int[] { 1, 2, 3 },
                                      new int[] { 1, 2, 3 });

        // The aggregation has type 7 and code 0, neither of which fromType or fromCode maps, so
        // both lookups throw for it. It counts as a channel, and getChannelIndex gives 3.
        AGGREGATION_ONE = new PortChannel("Aggregation 1",
                                          Icons.PORT_ONE_ICON,
                                          7, 0,
                                          new int[] { 0, 1, 2, 3, 5 },
                                          new int[] { 0 },
                                          new int[] { 0 });
    }

    private PortChannel(final String name,
                        final Icons idxResult,
                        final int id,
                        final int portId,
                        final int[] directs,
                        final int[] bridged,
                        final int[] well) {
        type = id;
        // Each icon is resolved once, during static initialisation.
        icon = idxResult.getIcon(this, false);
        label = name;
        code = portId;
        directPeers = directs;
        bridgedPeers = bridged;
        otherPeers = well;
    }

    /**
     * Converts an array of port types into an array of <code>PortChannel</code>
     * types.
     *
     * @param map the array of port types.
     * @return an array of port/channel objects. This is guaranteed to
     * the same length as the input map.
     */
    private static PortChannel[] fromTypes(final int[] map) {
        // Every element goes through fromType, so an unknown type, including 7, throws
        // IllegalArgumentException.
        final PortChannel[] ports = new PortChannel[map.length];
        for (int i = 0; i < map.length; i++) {
            ports[i] = fromType(map[i]);
        }

        return ports;
    }

    /**
     * Checks if the port/channel object is a channel.
     *
     * @return <code>true</code> if the type is greater than 3 (a channel
     * or an aggregation); <code>false</code> if it is a port.
     */
    public boolean isChannel() {
        final boolean channel;
        // Types 4 and 5 (channels) and 7 (aggregation) all count as channels.
        if (type > 3) {
            channel = true;
        } else {
            channel = false;
        }

        return channel;
    }

    /**
     * Gets the label associated with the <code>PortChannel</code> object.
     *
     * @return the user-friendly label of the port or channel type.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets the icon associated with the <code>PortChannel</code> type.
     *
     * @return the icon that visually describes the port or channel type.
     */
    public Icon getIcon() {
        return icon;
    }

    /**
     * Gets the <code>int</code> type for the port or channel.
     *
     * @return the type indicator for the port or channel.
     */
    public int getType() {
        return type;
    }

    /**
     * Gets the byte code for the port or channel number (number, not type).
     *
     * @return the code for the port or channel number.
     */
    public int getCode() {
        return code;
    }

    /**
     * The stroke of a diagram link to this port or channel: solid for a port, dashed for a
     * radio channel.
     */
    public Stroke getLinkStyle() {
        return isChannel() ? new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
                new float[] { 6.0f, 4.0f }, 0.0f) : new BasicStroke(2.0f);
    }

    /**
     * Creates a port or channel from a type indicator.
     *
     * @param type the type of port or channel.
     * @return the port or channel indicated by the input type.
     * @throws IllegalArgumentException thrown where the input type
     * is not valid.
     */
    public static PortChannel fromType(final int type) {
        final PortChannel portChannel;
        // Matches on type 0 to 5 only; the aggregation is never returned.
        if (type == PORT_ONE.type) {
            portChannel = PORT_ONE;
        } else if (type == PORT_TWO.type) {
            portChannel = PORT_TWO;
        } else if (type == PORT_THREE.type) {
            portChannel = PORT_THREE;
        } else if (type == PORT_FOUR.type) {
            portChannel = PORT_FOUR;
        } else if (type == CHANNEL_ONE.type) {
            portChannel = CHANNEL_ONE;
        } else if (type == CHANNEL_TWO.type) {
            portChannel = CHANNEL_TWO;
        } else {
            throw new IllegalArgumentException();
        }
        
        return portChannel;
    }

    /**
     * Creates a port or channel from a message frame. A port or channel
     * is determined from the first code in <code>frame</code>.
     *
     * @param frame the frame with the port code.
     * @return the port or channel associated with the first code in
     * <code>frame</code>.
     * @throws IllegalArgumentException thrown where the port code is
     * not valid.
     */
    public static PortChannel fromFrame(final VersionNumber frame) {
        return fromCode(frame.getPartValue(0));
    }

    /**
     * Creates a port or channel from a byte port code.
     *
     * @param code the code to check.
     * @return the port or channel associated with <code>code</code>.
     * @throws IllegalArgumentException thrown where <code>code</code> is not
     * a valid port code.
     */
    public static PortChannel fromCode(final int code) {
        PortChannel portChannel = null;
        // Codes 1 to 4 map to the ports and 6 and 7 to the channels, so fromCode(6) is
        // CHANNEL_ONE. Any other code, including 0 and 5, throws.
        if (code == PORT_ONE.code) {
            portChannel = PORT_ONE;
        } else if (code == PORT_TWO.code) {
            portChannel = PORT_TWO;
        } else if (code == PORT_THREE.code) {
            portChannel = PORT_THREE;
        } else if (code == PORT_FOUR.code) {
            portChannel = PORT_FOUR;
        } else if (code == CHANNEL_ONE.code) {
            portChannel = CHANNEL_ONE;
        } else if (code == CHANNEL_TWO.code) {
            portChannel = CHANNEL_TWO;
        } else {
            throw new IllegalArgumentException();
        }
        
        return portChannel;
    }

    /**
     * Gets an array of the peer port/channel objects for the current
     * port/channel and the given ethernet type.
     *
     * @param eType the port peers to get.
     * @return an array of port/channel objects which are peers to the
     * current port/channel.
     */
    public PortChannel[] getPeers(final EthernetType eType) {
        PortChannel[] peers;
        // TRANSPARENT and LAG_MASTER use the direct list and MIXED uses the bridged list. Every
        // other type uses the other list.
        if (eType.equals(EthernetType.TRANSPARENT)
                || eType == EthernetType.LAG_MASTER) {
            peers = fromTypes(directPeers);
        } else if (eType.equals(EthernetType.MIXED)) {
            peers = fromTypes(bridgedPeers);
        } else {
            peers = fromTypes(otherPeers);
        }

        return peers;
    }

    /**
     * For a given ethernet type, the ports/channels that are not peered
     * to this one. The current port/channel is not included.
     *
     * @param eType the port peers to get.
     * @return an array of port/channel objects which are not peers to the
     * current one.
     */
    public PortChannel[] getNonPeers(final EthernetType eType) {
        // The size assumes six types 0 to 5 with this one excluded (nothing is excluded for the
        // aggregation) and no duplicate peers. For
        // example, PORT_TWO with MIXED has peers {2, 3, 5}, giving 5 - 3 = 2 slots, filled by
        // types 0 and 4.
        final PortChannel[] nonPeers = new PortChannel[(isAggregation() ? 6 : 5) - getPeers(eType).length];
        int count = 0;

        // Only types 0 to 5 are visited; fromType throws for any other value.
        for (int i = 0; i < 6; i++) {
            if (fromType(i).equals(this)) {
                continue;
            }

            boolean isPeer = false;
            
            for (int j = 0; j < getPeers(eType).length; j++) {
                if (getPeers(eType)[j].equals(fromType(i))) {
                    isPeer = true;
                }
            }

            if (!isPeer) {
                nonPeers[count] = fromType(i);
                count++;
            }
        }

        return nonPeers;
    }

    /**
     * Gets the port type of the current port object.
     *
     * @return the port type of the current object.
     */
    public int getPortType() {
        // The check applies only when assertions are enabled; otherwise the type is returned
        // regardless.
        assert !isChannel();
        
        return type;
    }

    /**
     * Gets the channel number index for the current channel.
     *
     * @return the channel number for the current channel. This is
     * (<code>type</code> - 4).
     */
    public int getChannelIndex() {
        assert isChannel();
        
        // CHANNEL_ONE gives 0 and CHANNEL_TWO gives 1.
        return type - 4;
    }

    /**
     * Checks to see if the current object is a port.
     *
     * @return <code>true</code> if the port is a port;
     * <code>false</code> if it is a channel or an aggregation.
     */
    public boolean isPort() {
        return !isChannel();
    }

    /** {@inheritDoc} */
    public String toString() {
        return label;
    }

    /**
     * Checks to see if the current object indicates an aggregation.
     *
     * @return <code>true</code> if the aggregate flag is set;
     * <code>false</code> otherwise.
     */
    public boolean isAggregation() {
        // Identity comparison works because the constructor is private, so only the static
        // constants exist.
        return this == AGGREGATION_ONE;
    }

    /**
     * Gets a message frame containing the code of the current object.
     *
     * @return a frame of one code.
     */
    public VersionNumber toFrame() {
        // The frame carries the code, not the type; fromFrame turns it back through fromCode.
        return new VersionNumber(code);
    }
}
