package wmt.common.framework;

/**
 * A location in the terminal: a name under an optional parent location. Its id is the path of
 * names from the top, joined by '/'.
 */
public final class Location implements PortEnd, NodeWrapper {
    private final Location parent;
    private final String name;

    public Location(Location parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return parent == null ? name : parent.getId() + "/" + name;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public Location getParent() {
        return parent;
    }

    public Location getParentLocation() {
        return parent;
    }

    /** The location of one side of a pair placed here. */
    public Location getSide(Side side) {
        return new Location(this, side.name());
    }

    public boolean equals(Object o) {
        return o instanceof Location && ((Location) o).getId().equals(getId());
    }

    public int hashCode() {
        return getId().hashCode();
    }

    public String toString() {
        return getId();
    }
}
