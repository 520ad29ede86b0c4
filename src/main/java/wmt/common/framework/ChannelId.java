package wmt.common.framework;

/**
 * Identifies a channel by the address of its board; a sub-channel has its channel as parent.
 */
public final class ChannelId {
    private final int address;
    private final ChannelId parent;
    private final boolean optional;

    public ChannelId(int address, boolean optional) {
        this(address, null, optional);
    }

    public ChannelId(int address, ChannelId parent, boolean optional) {
        this.address = address;
        this.parent = parent;
        this.optional = optional;
    }

    public int getAddress() {
        return address;
    }

    public ChannelId getParent() {
        return parent;
    }

    /** The sub-channel of this channel that holds one level of a dual range. */
    public ChannelId sub(SubChannel which) {
        return new ChannelId(which.getIndex(), this, optional);
    }

    public boolean isSubChannel() {
        return parent != null;
    }

    /** An optional channel may be absent from the terminal. */
    public boolean isOptional() {
        return optional;
    }

    public boolean equals(Object o) {
        return o instanceof ChannelId && ((ChannelId) o).address == address
            && (parent == null ? ((ChannelId) o).parent == null : parent.equals(((ChannelId) o).parent));
    }

    public int hashCode() {
        return address * 31 + (parent == null ? 0 : parent.hashCode());
    }
}
