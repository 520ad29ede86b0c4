/*
 * Immutable key made of an id plus an optional slot, owner and label, with value equality over all
 * four fields. The public constructors set either a slot with an owner or an owner with a label,
 * leaving the rest null.
 */
package unnamed;

import wmt.common.components.ValueKind;

public final class NodeKey {

    private final int id;
    private final Integer slot;
    private final ValueKind owner;
    private final String label;

    public NodeKey(final int id) {
        this(id, null, null, null);
    }

    public NodeKey(final int id, final int slot, final ValueKind owner) {
        this(id, new Integer(slot), owner, null);
    }

    public NodeKey(final int id, final ValueKind owner, final String label) {
        this(id, null, owner, label);
    }

    private NodeKey(final int id, final Integer slot, final ValueKind owner, final String label) {
        super();
        this.id = id;
        this.slot = slot;
        this.owner = owner;
        this.label = label;
    }


    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        final NodeKey that = (NodeKey) other;

        if (this.id != that.id) {
            return false;
        }
        // Each optional field matches when both sides are null or both are equal.
        if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
            return false;
        }
        if (this.owner != null ? !this.owner.equals(that.owner) : that.owner != null) {
            return false;
        }
        if (this.slot != null ? !this.slot.equals(that.slot) : that.slot != null) {
            return false;
        }

        return true;
    }


    /**
     * The id is left out of the hash, so keys differing only by id share a hash; this stays
     * consistent with equals, which still compares the id.
     */
    public final int hashCode() {
        int result;
        result = (this.slot != null ? this.slot.hashCode() : 0);
        result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        return result;
    }


    public final int getId() {
        return this.id;
    }


    public final Integer getSlot() {
        return this.slot;
    }


    public final ValueKind getOwner() {
        return this.owner;
    }


    public final String getLabel() {
        return this.label;
    }
}
