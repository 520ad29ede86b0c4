package wmt.common.framework;

/** The terminal's slots (the KEY_INFO_MODEL): each slot's location and the part detected in it. */
public interface SlotModel extends ServiceInterface {
    PhysicalLocation[] getSlots();

    PhysicalComponent getSlotState(PhysicalLocation slot);
}
