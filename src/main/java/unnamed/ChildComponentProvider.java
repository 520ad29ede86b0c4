package unnamed;

/** The SLOT_LIST model: the terminal's components and the unexpected parts found in its slots. */
public interface ChildComponentProvider {
    wmt.common.framework.ConfigurableComponent[] getSlotEntries();
}
