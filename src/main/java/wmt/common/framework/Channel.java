package wmt.common.framework;

import java.math.BigDecimal;

/**
 * A channel of a connection: the main (tributary) channel, one of the two ring directions, or an
 * auxiliary or wayside channel.
 */
public final class Channel {
    public static final Channel MAIN = new Channel("Main", SlotType.TRIBUTARY, 0);
    public static final Channel EAST = new Channel("East", SlotType.TRIBUTARY, 1);
    public static final Channel WEST = new Channel("West", SlotType.TRIBUTARY, 2);
    public static final Channel AUXILIARY = new Channel("Auxiliary", SlotType.AUXILIARY, 0);
    public static final Channel WAYSIDE = new Channel("Wayside", SlotType.WAYSIDE, 0);
    /** The channel a view is registered under when it names none. */
    public static final Channel DEFAULT = MAIN;

    private final String name;
    private final SlotType slotType;
    private final int ring;

    private Channel(String name, SlotType slotType, int ring) {
        this.name = name;
        this.slotType = slotType;
        this.ring = ring;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public boolean isRing() {
        return ring != 0;
    }

    public boolean isEast() {
        return ring == 1;
    }

    public boolean isWest() {
        return ring == 2;
    }

    /** The other direction of the ring; a channel that is no ring direction is its own partner. */
    public Channel getPartner() {
        return ring == 1 ? WEST : ring == 2 ? EAST : this;
    }

    /** Routing cost of a connection over this channel. */
    public BigDecimal getWeight() {
        return BigDecimal.ONE;
    }

    public String toString() {
        return name;
    }
}
