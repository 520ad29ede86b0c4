/*
 * Writes a ComponentContext as the bytes of its path string in the platform default charset. The
 * EMPTY marker is first replaced by ComponentContext.NONE.
 */
package unnamed;

import wmt.common.framework.ComponentContext;

final class ByteStringWriter extends Packet
{

    ByteStringWriter(DatabaseContext databasecontext, ColumnInfo columninfo, VersionNumber versionnumber)
    {
        super(databasecontext, columninfo, versionnumber);
    }

    public final void writeValue(Object obj)
    {
        if(obj.equals(ProtocolContext.EMPTY))
            obj = ComponentContext.NONE;
        writeBytes(((ComponentContext)obj).getPath().getBytes());
    }
}
