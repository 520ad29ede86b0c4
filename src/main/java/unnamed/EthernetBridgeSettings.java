package unnamed;

/**
 * An STP model which is sensitive to the slot of the object, which is
 * represented by its index. 
 */
public final class EthernetBridgeSettings
                extends TerminalTransaction 
{
    private IndexedSelector source;
 
    /**
     * Constructs an Ethernet spanning tree model which is accurate
     * for a particular slot.
     * 
     * @param id
     *                   the resource id of the model whose class and cid 
     *                   is used as part of the resources identifier
     *                   
     * @param inter
     *                   describes the read interface of the object
     *                   
     * @param use
     *                   describes the write interface of the object
     *                   
     * @param index
     *                   the transform to select a slot for the object     
     */
    public EthernetBridgeSettings(final String id, 
                    final wmt.common.framework.AddressBearing inter, 
                    final wmt.common.framework.Changeable use, 
                    final IndexedSelector index)
    {
        super(id, inter, use);
        // The index is required; super runs first, so a null still reaches TerminalTransaction
        // before being rejected.
        if (index == null)
        {
            throw new NullPointerException();
        }
        source = index;
    }

    /**
     * Add the read properties.
     * 
     * @param tran
     *                     where the read properties go
     */
    protected void handleNew(final Transaction tran)
    {
        // Read order matters: onObjectsAlt expects the bridge id at values[0] and the priority at
        // values[1].
        tran.addEntry(new Packet(getReadInterface(),

        Attributes2.BRIDGE_ID, 0));
        tran.addEntry(new IntegerValue(getReadInterface(),

        Attributes2.BRIDGE_PRIORITY, 0));
    }

    /**
     * Add the write properties.
     * 
     * @param tran
     *                     where the properties go
     */
    protected void handleNormal(final Transaction tran)
    {
        IntegerValue priority = new IntegerValue(getWriteInterface(),

        Attributes2.BRIDGE_PRIORITY, 0);
        // The written priority carries the slot index currently held by source.
        priority.setIntValue(source.getIndex());
        tran.addEntry(priority);
    }

    protected void onObjectsAlt(final Object[] values)
    {
        Packet packet = (Packet) values[0];
        try
        {
            // Built only to validate the bytes; the result is discarded.
            new BridgeIdentifier(
                            packet.getBytes());
        }
        catch (final IllegalArgumentException e)
        {
            new BridgeIdentifier(
                            AlarmCode.DEFAULT);
            addDetail("Ethernet Bridge ID",
                            "Invalid/Unknown ", "false");
        }

        IntegerValue priority = (IntegerValue) values[1];
        try
        {
            // A priority that toUnsigned rejects falls back to the zero slot and is reported as a
            // detail.
            source.setIndex(SlotIndex2.toUnsigned(
                            priority.getValue()));
        }
        catch (final IllegalArgumentException e)
        {
            source.setIndex(SlotIndex2.zeroSlot.getValue());
            addDetail("Ethernet Bridge Priority",
                            "Invalid/Unknown '" + priority.getValue() + "'",
                            String.valueOf(
                                    SlotIndex2.zeroSlot.getValue()));
        }

        // Reached after both fallbacks, so an invalid id or priority still completes the
        // transaction.
        finish();
    }

}
