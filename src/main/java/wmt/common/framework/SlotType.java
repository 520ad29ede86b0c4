package wmt.common.framework;

import unnamed.IntEnum;

/**
 * Integer-backed enum of slot kinds with ids 1 to 3.
 */
public final class SlotType extends IntEnum {
    public static final SlotType TRIBUTARY = new SlotType("Tributary", 1);
    public static final SlotType AUXILIARY = new SlotType("Auxiliary", 2);
    public static final SlotType WAYSIDE = new SlotType("Wayside", 3);
    /** The second slot type (the filters' name for it). */
    public static final SlotType SECONDARY = AUXILIARY;
    /** The first and third slot types (the filters' names for them). */
    public static final SlotType PRIMARY = TRIBUTARY;
    public static final SlotType SHARED = WAYSIDE;

    static {
        // constructed without keeping a reference
        new PrimaryOrSharedFilter();
        new SingleKindFilter();
        new SingleKindAltFilter();
        new AcceptAllFilter();
    }

    private SlotType(String name, int id) {
        super(name, id);
    }

    /**
     * Looks up a constant by the id given in its constructor.
     */
    public static SlotType fromInt(int id) {
        return (SlotType) forValue(SlotType.class, id);
    }

    /**
     * True for AUXILIARY and WAYSIDE.
     */
    public final boolean isNotTributary() { return this != TRIBUTARY; }
}
