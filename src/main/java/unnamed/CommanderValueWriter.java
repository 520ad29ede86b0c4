/*
 * Packet writer with two special cases ahead of the inherited path: the EMPTY marker becomes zero
 * bytes, and a ZonedDate is encoded by CommanderCodec. Everything else goes to super.writeValue.
 */
package unnamed;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.ZonedDate;

final class CommanderValueWriter extends Packet
{

    CommanderValueWriter(DatabaseContext databasecontext, ColumnInfo columninfo, VersionNumber versionnumber)
    {
        super(databasecontext, columninfo, versionnumber);
    }

    public final void writeValue(Object obj)
    {
        // EMPTY is the receiver of equals, so a null value passes on to the superclass instead of
        // failing here.
        if(ProtocolContext.EMPTY.equals(obj))
            writeBytes(new byte[0]);
        else
        if(obj instanceof ZonedDate)
            writeBytes(CommanderCodec.encode((ZonedDate)obj));
        else
            super.writeValue(obj);
    }
}
