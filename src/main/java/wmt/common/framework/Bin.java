package wmt.common.framework;

/**
 * A sensor channel's bin: its channel id, and the type and label its range gives it (none before).
 */
public final class Bin {
    private final ChannelId id;
    private final ComponentType type;
    private final String label;

    public Bin(ChannelId id, ComponentType type, String label) {
        this.id = id;
        this.type = type;
        this.label = label;
    }

    public ChannelId getId() {
        return id;
    }

    public ComponentType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Bin)) return false;
        Bin other = (Bin) o;
        return id.equals(other.id) && type == other.type
            && (label == null ? other.label == null : label.equals(other.label));
    }

    public int hashCode() {
        return id.hashCode();
    }
}
