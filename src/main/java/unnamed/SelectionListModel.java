/*
 * Service component that keeps an EventRegistry of event definitions and exposes it by index, OID,
 * sorted array or tree snapshot. Its model and data count as valid only while the mediator reports
 * alarm status available, which is re-read whenever dependencies become ready; without a mediator,
 * alarms count as available. Setting a monitored model makes it a dependency, and each change of
 * that model attaches the registry to it and notifies model listeners, while refresh empties the
 * registry.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.Equatable;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.AttributedEvent;

public final class SelectionListModel
  extends ServiceComponentBase
  implements ComponentBinder, Registry
{
  private final EventRegistry selection = new EventRegistry();
  private Equatable alarmSource;
  /**
   * Starts false when a mediator is given, so validity waits for the first updateState.
   */
  private boolean alarmsAvailable;
  private ConfigSaveService monitoredModel;
  
  public SelectionListModel(wmt.common.framework.ServiceDescriptor name, Equatable mediator)
  {
    super(name);
    alarmSource = mediator;
    setAlwaysAvailable();
    // The mediator becomes a dependency, so onDependantsReady can read its alarm status.
    if (mediator != null) {
      addServiceDependencies(mediator);
    } else {
      alarmsAvailable = true;
    }
  }
  
  public final void setModel(ConfigSaveService model)
  {
    monitoredModel = model;
    addServiceDependencies(monitoredModel);
    addMonitoredModel(monitoredModel);
  }
  
  protected final void onMonitoredModelChange(AttributedEvent event)
  {
    // The same registry is attached again on every change notification.
    monitoredModel.attach(selection);
    notifyModelChangeListeners();
  }
  
  public final EventDefinition findByOid(EventOID id)
  {
    return selection.findByOid(id);
  }
  
  public final EventDefinition getByIndex(int index)
  {
    return selection.findByIndex(index);
  }
  
  public final EventDefinition[] getAll()
  {
    return selection.toSortedArray();
  }
  
  public final void refresh()
  {
    // Listeners are told after clearing, so they see an empty list until definitions are bound
    // again.
    selection.clear();
    notifyModelChangeListeners();
  }
  
  protected final void updateState()
  {
    alarmsAvailable = ((alarmSource == null) || (alarmSource.isAlarmStatusAvailble()));
  }
  
  public final void bind(EventDefinition checker)
  {
    selection.add(checker);
  }
  
  public final EntryTreeModel toSnapshot()
  {
    EntryTreeModel m = new EntryTreeModel();
    EventDefinition[] entries = selection.toSortedArray();
    // Entries go in sorted order, matching getAll.
    for (int i = 0; i < entries.length; i++) {
      m.addEntry(new EntryNode(entries[i]));
    }
    return m;
  }
  
  public final boolean isModelValid()
  {
    return (super.isModelValid() == true) && (alarmsAvailable == true);
  }
  
  /** The state is read again each time the dependencies become available. */
  protected final void onDependantsReady()
  {
    updateState();
    super.onDependantsReady();
  }

  protected final boolean isDataAvailable()
  {
    return (super.isDataAvailable() == true) && (alarmsAvailable == true);
  }

  // The Registry names of the lookups above.
  public final EventDefinition descriptorAt(int index)
  {
    return getByIndex(index);
  }

  public final EventDefinition findById(int id)
  {
    // The id is used as an index into the registry.
    return getByIndex(id);
  }

  public final EventDefinition findDefinition(EventOID oid)
  {
    return findByOid(oid);
  }

  public final wmt.common.framework.ComponentEntry[] getEntries()
  {
    return getAll();
  }

  public final EntryTreeModel getTreeBuilder()
  {
    return toSnapshot();
  }
}
