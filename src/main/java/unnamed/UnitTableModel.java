/*
 * Exposes one row of a SlotStore, chosen by rowKey, as a slot container. Reads and writes go to
 * the store under that key, and setSlot notifies model change listeners after writing.
 */
package unnamed;

public final class UnitTableModel extends wmt.common.framework.ServiceComponentBase implements SlotContainer
{

    public UnitTableModel(String rowKey, SlotStore store, wmt.common.framework.ServiceDescriptor descriptor)
    {
        super(descriptor);
        this.rowKey = rowKey;
        this.store = store;
        addServiceDependencies(this.store);
    }

    public final NetworkType[] getSlots()
    {
        return store.getTypes();
    }

    public final NetworkType getSlot(int index)
    {
        return store.getType(rowKey, index);
    }

    public final void setSlot(int index, NetworkType identifier)
    {
        // A null type is rejected before the store is written.
        Preconditions.checkNoNulls(identifier);
        store.setType(rowKey, index, identifier);
        notifyModelChangeListeners();
    }

    /**
     * An NMS slot offers only SYNC; any other type offers ASYNC and then SYNC.
     */
    public final ExecutionMode[] getSlotEntries(int index)
    {
        NetworkType selected = store.getType(rowKey, index);
        return (selected == NetworkType.NMS) ? (new ExecutionMode[]
                { ExecutionMode.SYNC })
                : (new ExecutionMode[]
                        { ExecutionMode.ASYNC, ExecutionMode.SYNC });
    }

    private final String rowKey;

    private final SlotStore store;

}
