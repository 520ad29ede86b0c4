/*
 * Runs as a terminal transaction in stages. handleNew queues reads of the maximum and the current
 * packet size, onObjectsAlt stores both answers in the settings model, handleNormal queues a write
 * of the model's size, and handleUpdate finishes. The settings model is shared with its other
 * users and must not be null.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * Reads the terminal's packet size and its largest allowed size into the packet size settings,
 * and writes the packet size back.
 */
public final class PacketSizeRequest extends TerminalTransaction
{
    private final PacketSizeModel settings;

    public PacketSizeRequest(String name, AddressBearing address, Changeable location, PacketSizeModel settings)
    {
        super(name, address, location);
        // A null model is refused when the request is built, not later when a reply arrives.
        if (settings == null)
        {
            throw new NullPointerException();
        }
        this.settings = settings;
    }

    /** The maximum is read first: the size is checked against it. */
    protected final void handleNew(Transaction transaction)
    {
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MAX_PACKET_SIZE_CAPABILITY, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_PACKET_SIZE, 0));
    }

    protected final void onObjectsAlt(Object[] values)
    {
        // Any reply that is not exactly two integers is ignored, and the transaction is not
        // finished here.
        if (values.length == 2 && values[0] instanceof IntegerValue && values[1] instanceof IntegerValue)
        {
            try
            {
                settings.setMaxPacketSize(((IntegerValue) values[0]).getValue());
                settings.setPacketSize(((IntegerValue) values[1]).getValue(), false);
            }
            catch (IllegalArgumentException e)
            {
                // A size the model rejects is reported with the refused value and the size the
                // model still holds; the transaction finishes either way.
                addDetail("Ethernet Packet Size", "Invalid/Unknown '" + ((IntegerValue) values[1]).getValue() + "'",
                        String.valueOf(settings.getPacketSize()));
            }
            finish();
        }
    }

    protected final void handleNormal(Transaction transaction)
    {
        IntegerValue size = new IntegerValue(getWriteInterface(), Attributes2.PORT_PACKET_SIZE, 0);
        size.setIntValue(settings.getPacketSize());
        transaction.addEntry(size);
    }

    protected final void handleUpdate(Transaction transaction)
    {
        finish();
    }
}
