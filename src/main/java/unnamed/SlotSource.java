package unnamed;

/**
 * Indexed access to slots, with whether each slot is active.
 */
public interface SlotSource {
  boolean isActive(int index);

  Marker getSlot(int index);
}
