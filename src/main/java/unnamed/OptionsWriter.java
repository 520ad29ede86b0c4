/*
 * Writes a RemoteService in its toBytes form, putting RemoteService.DEFAULT in place of the EMPTY
 * marker.
 */
package unnamed;

final class OptionsWriter extends Packet
{

    OptionsWriter(DatabaseContext databasecontext, ColumnInfo columninfo, VersionNumber versionnumber)
    {
        super(databasecontext, columninfo, versionnumber);
    }

    public final void writeValue(Object obj)
    {
        if(obj.equals(ProtocolContext.EMPTY))
            obj = RemoteService.DEFAULT;
        writeBytes(((RemoteService)obj).toBytes());
    }
}
