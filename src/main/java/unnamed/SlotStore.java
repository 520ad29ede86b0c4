package unnamed;

/**
 * The slots' network types of a table's rows, a service the slot table depends on: every type,
 * the type of a row's slot, and a new type for it.
 */
public interface SlotStore extends wmt.common.framework.ServiceHost
{
    NetworkType[] getTypes();

    NetworkType getType(String rowKey, int index);

    void setType(String rowKey, int index, NetworkType type);
}
