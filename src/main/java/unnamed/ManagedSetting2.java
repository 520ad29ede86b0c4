package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.DataList;
import wmt.common.framework.TextReport;

/**
 * Binds a RemoteService value to a named column key. The version number is stamped on every packet
 * this class writes.
 */
public final class ManagedSetting2
  implements DatabaseHolder
{
  private final ManagedValueHolder valueHolder;
  private final String name;
  private final ColumnInfo key;
  private final VersionNumber model;

  public ManagedSetting2(String paramString, ColumnInfo paramColumnInfo, VersionNumber paramVersionNumber, RemoteService paramRemoteService)
  {
    this.name = paramString;
    this.key = paramColumnInfo;
    this.model = paramVersionNumber;

    this.valueHolder = new ManagedValueHolder(this, RemoteService.class, paramRemoteService);
  }

  /**
   * Expects a packet whose definition equals this key; this is checked only when assertions are
   * on. If the data cannot be decoded, the held value is cleared and a "Decode error"
   * DataList is thrown.
   */
  public final void setDaBase(ProtocolObject paramProtocolObject)
    throws DataList
  {
    assert (paramProtocolObject.getDefinition().equals(this.key));
    try
    {
      this.valueHolder.loadValue(new RemoteService(((Packet)paramProtocolObject).getData()));
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      this.valueHolder.clearValue();
      TextReport localServiceFailure = TextReport.changeMessage(this.name, "Unknown", getValue().toString());

      throw new DataList("Decode error", localServiceFailure);
    }
  }

  public final ProtocolObject getDaBase(DatabaseContext paramDatabaseContext) {
    // Builds a fresh packet each call from the current value's data.
    Packet localPacket = new Packet(paramDatabaseContext, this.key, this.model);
    localPacket.setData(getValue().getData());
    return localPacket;
  }

  public final String getName()
  {
    return this.name;
  }

  public final void addManagedObjectChangeListener(ChangeListener2 paramChangeListener2)
  {
    this.valueHolder.addListener(paramChangeListener2);
  }

  public final void removeManagedObjectChangeListener(ChangeListener2 paramChangeListener2)
  {
    this.valueHolder.removeListener(paramChangeListener2);
  }

  public final RemoteService getValue() {
    return (RemoteService)this.valueHolder.getValue();
  }

  public final void setValue(RemoteService paramRemoteService) {
    this.valueHolder.setValue(paramRemoteService);
  }

  public final void setReadOnly(boolean paramBoolean)
  {
    this.valueHolder.setReadOnly(paramBoolean);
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

  /**
   * Anything other than a RemoteService fails with a ClassCastException.
   */
  public final void setObject(Object paramObject) {
    setValue((RemoteService)paramObject);
  }

  public final void wrote() {
    this.valueHolder.markWritten();
  }
}
