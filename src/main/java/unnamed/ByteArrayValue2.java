/*
 * Holds a named byte-array value in a ManagedValueHolder and converts it to and from Packet
 * protocol objects of one column type and format. Listeners, read-only state and write tracking
 * are delegated to the holder, and text input goes through the holder's parse, while stringValue
 * is not supported.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

public final class ByteArrayValue2
  implements DatabaseHolder
{
  private final ManagedValueHolder storage;
  private final String name;
  private final ColumnInfo type;
  private final VersionNumber format;
  
  public ByteArrayValue2(String type, ColumnInfo name, VersionNumber format)
  {
    // A new value starts as an empty array, not null.
    this(type, name, format, new byte[0]);
  }
  
  private ByteArrayValue2(String name, ColumnInfo format, VersionNumber value, byte[] fmt)
  {
    this.name = name;
    type = format;
    this.format = value;
    Class byteArrayClass = byte[].class;
    storage = new ManagedValueHolder(this, byteArrayClass, fmt);
  }
  
  public final void setDaBase(ProtocolObject value)
    throws DataList
  {
    // The object must carry this value's column definition; this check runs only with assertions
    // enabled, and a non-Packet argument fails the cast.
    assert value.getDefinition().equals(type);
    try
    {
      storage.setValue(((Packet)value).getBytes());
    }
    catch (NullPointerException e)
    {
      // The stored value is cleared before the error is built, so the hex text in the message
      // shows the cleared contents.
      storage.clear();
      throw new DataList("Decode error", TextReport.changeMessage(name, "Unknown", TextUtil.toHex(getBytes())));
    }
  }
  
  public final ProtocolObject getDaBase(DatabaseContext client)
  {
    // Builds a fresh packet on each call, stamped with this value's column type and format.
    Packet packet = new Packet(client, type, format);
    packet.setBytes(getBytes());
    return packet;
  }
  
  public final String getName()
  {
    return name;
  }
  
  public final void addManagedObjectChangeListener(ChangeListener2 l)
  {
    storage.addListener(l);
  }
  
  public final void removeManagedObjectChangeListener(ChangeListener2 l)
  {
    storage.removeListener(l);
  }
  
  public final byte[] getBytes()
  {
    return (byte[])storage.getValue();
  }
  
  public final void setReadOnly(boolean isReadOnly)
  {
    storage.setReadOnly(isReadOnly);
  }
  
  public final boolean isReadOnly()
  {
    return storage.isReadOnly();
  }
  
  public final void wrote()
  {
    storage.wrote();
  }
  
  public final String stringValue()
  {
    throw new UnsupportedOperationException();
  }
  
  public final Object getObject()
  {
    return getBytes();
  }
  
  public final void setObject(Object param)
  {
    // Only a String is accepted; any other type fails the cast before the holder is touched.
    String v = (String)param;
    ByteArrayValue2 ofApp = this;
    storage.parse(v);
  }
  
  public final String toString()
  {
    return name + "[" + format + "]" + "=" + TextUtil.toHex(getBytes());
  }
}
