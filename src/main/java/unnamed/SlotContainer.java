/*
 * Model that holds a NetworkType per slot location and lists the ExecutionMode entries for a given
 * location.
 */
package unnamed;

public interface SlotContainer extends wmt.common.framework.ValidatableModel, wmt.common.framework.ServiceHost {

    NetworkType[] getSlots();
    void setSlot(int location, NetworkType network);
    NetworkType getSlot(int location);
    ExecutionMode[] getSlotEntries(int location);
}
