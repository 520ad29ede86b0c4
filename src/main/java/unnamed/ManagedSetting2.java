/*
 * A named setting whose RemoteService value is read from and written to protocol packets
 * identified by a column key and a version number. Storage, the read-only flag, change listeners
 * and the written mark are all delegated to a ManagedValueHolder created with the initial value.
 * The generic getObject and setObject pass through the typed accessors.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

public final class ManagedSetting2
  implements DatabaseHolder
{
  private final ManagedValueHolder valueHolder;
  private final String name;
  private final ColumnInfo key;
  private final VersionNumber model;

  public ManagedSetting2(String settingName, ColumnInfo column, VersionNumber version, RemoteService initialValue)
  {
    this.name = settingName;
    this.key = column;
    this.model = version;

    this.valueHolder = new ManagedValueHolder(this, RemoteService.class, initialValue);
  }

  /**
   * Expects a packet whose definition equals this key; this is checked only when assertions are
   * on. If the data cannot be decoded, the held value is cleared and a "Decode error"
   * DataList is thrown.
   */
  public final void setDaBase(ProtocolObject protocolObject)
    throws DataList
  {
    assert (protocolObject.getDefinition().equals(this.key));
    try
    {
      // A protocol object that is not a Packet fails with ClassCastException, which is not caught
      // here. Only an IllegalArgumentException from decoding leads to the clear-and-throw path.
      this.valueHolder.loadValue(new RemoteService(((Packet)protocolObject).getData()));
    }
    catch (IllegalArgumentException e)
    {
      this.valueHolder.clearValue();
      // The report is built from the value as it stands after clearing, with Unknown as the other
      // text.
      TextReport report = TextReport.changeMessage(this.name, "Unknown", getValue().toString());

      throw new DataList("Decode error", report);
    }
  }

  public final ProtocolObject getDaBase(DatabaseContext context) {
    // Each call creates a new packet for the given context that carries the current value's data.
    Packet packet = new Packet(context, this.key, this.model);
    packet.setData(getValue().getData());
    return packet;
  }

  public final String getName()
  {
    return this.name;
  }

  public final void addManagedObjectChangeListener(ChangeListener2 listener)
  {
    this.valueHolder.addListener(listener);
  }

  public final void removeManagedObjectChangeListener(ChangeListener2 listener)
  {
    this.valueHolder.removeListener(listener);
  }

  public final RemoteService getValue() {
    return (RemoteService)this.valueHolder.getValue();
  }

  public final void setValue(RemoteService value) {
    this.valueHolder.setValue(value);
  }

  public final void setReadOnly(boolean readOnly)
  {
    this.valueHolder.setReadOnly(readOnly);
  }

  public final boolean isReadOnly() {
    return this.valueHolder.isReadOnly();
  }

  public final String stringValue() {
    return getValue().toString();
  }

  public final Object getObject() {
    return getValue();
  }

  public final void setObject(Object value) {
    setValue((RemoteService)value);
  }

  public final void wrote() {
    this.valueHolder.markWritten();
  }
}
