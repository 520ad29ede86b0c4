/*
 * Model for a bus's tributaries. A keyed table holds each tributary's name, commissioned flag and
 * signal label, and a separate accessor holds the tributary type as an SdhMode. The active mode's
 * tributary count bounds every indexed getter and setter. Setters write only when the value
 * differs and then notify UsageChange, while a type change notifies CapacityChange. findPeers
 * copies this model's type and row values into another instance inside a batch and returns a
 * description of each field it changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.Equatable;
import wmt.common.framework.PeerLocator;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.SyncFailedException;

public final class TributaryBusModel extends ModelDependentService implements TrackModel, ParameterStore, PeerLocator
{
  private final Accessor typeProperty;
  /**
   * The only modes that setActive accepts and getAll reports.
   */
  private final static SdhMode[] validTypes = { SdhMode.DEFAULT_MODE, SdhMode.ALTERNATE_MODE };
  private KeyedTable rows;
  private static final ColumnInfo nameKey = Attributes2.TRIBUTARY_NAME;
  /**
   * Used for both the row table and the separate type table, so both are fetched from the same
   * scope attributes.
   */
  private static ColumnInfo[] columnKeys = { nameKey, Attributes2.TRIBUTARY_TYPE, Attributes2.TRIBUTARY_COMMISSIONED, Attributes2.TRIBUTARY_SIGNAL_LABEL };
  private static final ColumnKey tributaryKey = new SimpleColumnKey(true);
  private static final ColumnKey commissionedKey = new SimpleColumnKey(true);
  private static final ColumnKey signalLabelKey = new SimpleColumnKey(true);

  public TributaryBusModel(ServiceDescriptor paramServiceDescriptor, Scope paramScope, Equatable paramEquatable)
  {
    super(paramServiceDescriptor, paramEquatable);
    CombinedSource localCombinedSource = paramScope.fetchMany(columnKeys);
    this.rows = new KeyedTable(localCombinedSource);
    // The commissioned column reads TRIBUTARY_COMMISSIONED through a BinaryThreshold of 1 and 2,
    // and isLockedAt and setFlagAt treat it as a Boolean.
    this.rows.addColumn(commissionedKey, new ThresholdColumn(localCombinedSource, Attributes2.TRIBUTARY_COMMISSIONED, "Commissioned", new BinaryThreshold(1, 2)));
    this.rows.addValueColumn(signalLabelKey, Attributes2.TRIBUTARY_SIGNAL_LABEL, TributaryType.BUS_TRIBUTARY_SIGNAL_LABEL, TributaryType.TRANSPARENT_VIRTUAL_TRIBUTARIES);

    this.typeProperty = createTypeModel(paramScope);

    addModels(this.rows);
    addModels(this.typeProperty);
  }

  public final int getCount() { return getActive().getTributaryCount(); }

  public final int getIndex() {
    assert (false) : "merge Dac and DacSMX models into one... please.";
    return getActive().getTributaryCount();
  }

  public final SdhMode[] getAll() {
    return validTypes;
  }

  public final SdhMode getActive() {
    // Without a stored type the model behaves as DEFAULT_MODE, which also sets the tributary count
    // used by checkIndex.
    if (this.typeProperty.hasValue()) {
      return (SdhMode)this.typeProperty.getValue();
    }

    return SdhMode.DEFAULT_MODE;
  }

  /**
   * Returns the active type, not a fixed default.
   */
  public final SdhMode getDefault() {
    return getActive();
  }

  public final void setActive(SdhMode paramSdhMode)
  {
    Preconditions.checkNotNull(paramSdhMode);

    if (!Arrays.asList(validTypes).contains(paramSdhMode))
    {
      throw new IllegalArgumentException("Tributary Type: " + paramSdhMode + " is not a valid value");
    }

    // The modes are compared by identity, so setting the current mode again neither writes nor
    // notifies.
    if (this.typeProperty.getValue() != paramSdhMode)
    {
      this.typeProperty.setValue(paramSdhMode);

      notifyModelChangeListeners("CapacityChange", null);
    }
  }

  public final int getNumberAt(int paramInt)
  {
    checkIndex(paramInt);
    // The row's ROW_INDEX value is a VersionNumber whose first part is the tributary number.
    return ((VersionNumber)getRow(paramInt).get(RowSource.ROW_INDEX)).getPart(0);
  }

  public final String getNameAt(int paramInt)
  {
    checkIndex(paramInt);
    return (String)getRow(paramInt).get(nameKey);
  }

  public final TimeBase getTimeBase() {
    return null;
  }

  public final void setLabelAt(int paramInt, String paramString)
  {
    Preconditions.checkNotNull(paramString);

    checkIndex(paramInt);
    Instance localInstance = getRow(paramInt);
    // Names are compared with equals before writing, so an unchanged label sends no notification.
    if (!((String)localInstance.get(nameKey)).equals(paramString))
    {
      localInstance.set(nameKey, paramString);
      notifyModelChangeListeners("UsageChange", null);
    }
  }

  public final boolean isLockedAt(int paramInt)
  {
    checkIndex(paramInt);
    return ((Boolean)getRow(paramInt).get(commissionedKey)).booleanValue();
  }

  public final void setFlagAt(int paramInt, boolean paramBoolean)
  {
    checkIndex(paramInt);
    Instance localInstance = getRow(paramInt);
    if (((Boolean)localInstance.get(commissionedKey)).booleanValue() != paramBoolean)
    {
      localInstance.set(commissionedKey, BooleanExpression.toBoolean(paramBoolean));
      notifyModelChangeListeners("UsageChange", null);
    }
  }

  public final TributaryType getValueAt(int paramInt)
  {
    checkIndex(paramInt);
    return (TributaryType)getRow(paramInt).get(signalLabelKey);
  }

  public final void setValueAt(int paramInt, TributaryType paramTributaryType)
  {
    Preconditions.checkNotNull(paramTributaryType);
    checkIndex(paramInt);
    Instance localInstance = getRow(paramInt);
    // Unlike names, signal labels are compared by identity.
    if (localInstance.get(signalLabelKey) != paramTributaryType)
    {
      localInstance.set(signalLabelKey, paramTributaryType);
      notifyModelChangeListeners("UsageChange", null);
    }
  }

  private void checkIndex(int paramInt) {
    // Valid indexes run from 0 to count minus one, so with four tributaries index 4 throws.
    if ((paramInt < 0) || (paramInt >= getActive().getTributaryCount()))
      throw new IndexOutOfBoundsException();
  }

  private Instance getRow(int paramInt)
  {
    // Each call wraps the table and index in a new IndexedTable; the row is not cached.
    return new IndexedTable(this.rows, paramInt);
  }

  public final String[] findPeers(PeerLocator paramPeerLocator)
  {
    // Any other locator type fails the assertion when assertions are on, and otherwise gets null.
    if (!(paramPeerLocator instanceof TributaryBusModel))
    {
      assert (false) : "Cannot synchronize with " + paramPeerLocator;
      return null;
    }

    TributaryBusModel localTributaryBusModel = (TributaryBusModel)paramPeerLocator;
    List localList = new ArrayList();

    // Coalescing on the target and the Manager batch start before any write. They end in nested
    // finally blocks, so the batch still ends if turning coalescing off throws.
    localTributaryBusModel.setCoalesceModelChanges(true);
    Manager.beginBatch();
    try
    {
      // The type is synced first, so the row loop runs over this model's tributary count with the
      // target already on the same type.
      if (getActive() != localTributaryBusModel.getActive())
      {
        try
        {
          localTributaryBusModel.setActive(getActive());
          localList.add("Tributary type");
        }
        catch (Exception localException)
        {
          throw new SyncFailedException("tributary type");
        }

      }

      for (int i = 0; i < getActive().getTributaryCount(); i++)
      {
        localList.addAll(compareAndSyncField(localTributaryBusModel, i, commissionedKey, "commissioned state"));
        localList.addAll(compareAndSyncField(localTributaryBusModel, i, nameKey, "name"));
        localList.addAll(compareAndSyncField(localTributaryBusModel, i, signalLabelKey, "signal label"));
      }

    }
    finally
    {
      try
      {
        localTributaryBusModel.setCoalesceModelChanges(false);
      }
      finally {
        Manager.endBatch();
      }
    }

    return (String[])localList.toArray(new String[localList.size()]);
  }

  private List compareAndSyncField(TributaryBusModel paramTributaryBusModel, int paramInt, ColumnKey paramColumnKey, String paramString)
  {
    // The local value is the receiver of equals, so it must be non-null. A change in the name
    // field at index 1 yields Bus Tributary 2 name, while a failure reports the tributary number
    // from getNumberAt.
    Object localObject = this.rows.getValue(paramInt, paramColumnKey);
    List localList = new ArrayList();
    if (!localObject.equals(paramTributaryBusModel.rows.getValue(paramInt, paramColumnKey)))
    {
      try
      {
        paramTributaryBusModel.rows.setValue(paramInt, paramColumnKey, localObject);
        localList.add("Bus Tributary " + (paramInt + 1) + " " + paramString);
      }
      catch (Exception localException)
      {
        throw new SyncFailedException(paramString + " for Bus Tributary " + getNumberAt(paramInt));
      }
    }
    return localList;
  }

  public static Accessor createTypeModel(Scope paramScope) {
    // Builds a table over the same columns with a TypeColumn under tributaryKey and wraps it as an
    // accessor for that column.
    CombinedSource localCombinedSource = paramScope.fetchMany(columnKeys);
    KeyedTable localTable = new KeyedTable(localCombinedSource);
    localTable.addColumn(tributaryKey, new TypeColumn(localCombinedSource));
    return EntryRegistry.create(localTable, tributaryKey);
  }
}
