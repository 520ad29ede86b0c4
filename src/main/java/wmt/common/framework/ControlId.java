/*
 * Names one control instance as a ControlType plus an index, and holds shared ControlType
 * constants. Equality and hashing use both parts, so a ControlId can serve as a map key.
 */
package wmt.common.framework;

public final class ControlId {
    static {
        // constructed without keeping a reference
        new ControlType("IDU Protection Lock");
        new ControlType("FEC Disable");
        new ControlType("Modulation Disable");
        new ControlType("IF Loopback");
        new ControlType("Unit Protection Lock");
    }

    /**
     * Static initializers run in textual order, so the five types in the block above are built
     * before any of these constants.
     */
    public static final ControlType LOCK_TX_ONLINE =
        new ControlType("Tx Online Lock");
    public static final ControlType LOCK_RX_ONLINE =
        new ControlType("Rx Online Lock");
    public static final ControlType LOCK_RX_SOURCE =
        new ControlType("Rx Source Lock");
    public static final ControlType RING_CONTROL_SECONDARY =
        new ControlType("RingControlSecondary");
    public static final ControlType RING_CONTROL_PRIMARY =
        new ControlType("RingControlPrimary");
    public static final ControlType TRIB_LOOPBACK_SELECTABLE =
        new ControlType("TribLoopbackSelectable");
    public static final ControlType TRIB_LOOPBACK_RADIO =
        new ControlType("TribLoopbackRadioFacing");
    public static final ControlType TRIB_LOOPBACK_LINE =
        new ControlType("TribLoopbackLineFacing");
    public static final ControlType TRIB_AIS =
        new ControlType("TribAis");

    private final ControlType id;
    private final int index;

    public ControlId(ControlType id) {
        // The single-argument form uses index 0, so new ControlId(t) equals new ControlId(t, 0).
        this(id, 0);
    }

    public ControlId(ControlType id, int index) {
        this.id = id;
        this.index = index;
    }

    public String toString() {
        return "ControlId: " + this.id + ' ' + this.index;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ControlId that = (ControlId) o;

        if (index != that.index) return false;
        if (!id.equals(that.id)) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = id.hashCode();
        // The hash is 29 times the type's hash plus the index; for a type hash of 5 and index 2
        // this gives 147.
        result = 29 * result + index;
        return result;
    }
}
