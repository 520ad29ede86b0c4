package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

/**
 * A port reports NMS when the port table has a row for its context and port, and DATA otherwise.
 */
public final class NccPortModel extends ModelDependentService
  implements InterfaceStore
{
  private final PortTable nccModel;
  private final EditableItemSource contextModel;
  /**
   * Empty until the context model first reports a change.
   */
  private NetworkType[] states = new NetworkType[0];
  private static final NetworkType[] connectedStates = { NetworkType.DATA, NetworkType.NMS };
  private static final NetworkType[] disconnectedStates = { NetworkType.DATA };
  private ComponentRegistry contextRegistry;

  public NccPortModel(Scope paramScope, EditableItemSource paramEditableItemSource, ComponentRegistry paramContextRegistry, ServiceDescriptor paramServiceDescriptor)
  {
    super(paramServiceDescriptor, null);

    Preconditions.checkNotNull(paramEditableItemSource);

    this.nccModel = PortTable.from(paramScope);
    this.contextModel = paramEditableItemSource;
    addModels(this.nccModel);
    this.contextRegistry = paramContextRegistry;
    addServiceDependencies(this.contextModel);
    addServiceDependencies(this.contextRegistry);
    addMonitoredModel(this.contextModel);
  }
  /**
   * Callers pass zero-based ports; the table is one-based, so port 0 looks up row 1.
   */
  public final NetworkType getState(String paramString, int paramInt) { return isConnected(paramString, paramInt + 1) ? NetworkType.NMS : NetworkType.DATA; }

  private boolean isConnected(String paramString, int paramInt)
  {
    return this.nccModel.findRow(ComponentContext.of(paramString), paramInt) != null;
  }

  public final void setState(String paramString, int paramInt, NetworkType paramNetworkType)
  {
    // Only NMS connects the port; any other state disconnects it.
    boolean bool = paramNetworkType == NetworkType.NMS;
    // Coalescing wraps the update and notification so listeners see a single change.
    setCoalesceModelChanges(true);
    this.nccModel.updateConnection(ComponentContext.of(paramString), paramInt + 1, bool);
    notifyModelChangeListeners();
    setCoalesceModelChanges(false);
  }

  /**
   * Returns the shared array: {DATA, NMS} when not standalone, {DATA} when standalone.
   */
  public final NetworkType[] reportLoadFailure() {
    return this.states;
  }

  public final int[] getIndexes(String paramString) {
    return this.nccModel.portsOf(ComponentContext.of(paramString));
  }

  /**
   * Unlike getState, the port number here is passed to the table unchanged.
   */
  public final String getName(String paramString, int paramInt)
  {
    if (!isConnected(paramString, paramInt))
      throw new IllegalArgumentException("ContextID " + paramString + " Port " + paramInt + " is not connected to NCC");
    return this.contextRegistry.getComponent(paramString).getID() + " Port " + paramInt;
  }

  public final ValueContext getType(String paramString, int paramInt) {
    int i;
    // Context port indices 1 to 6 map to NCC_PORT_1 to NCC_PORT_6; any other value throws.
    switch (i = this.nccModel.getContextPortIndex(ComponentContext.of(paramString), paramInt))
    {
    case 1:
      return ValueContext.NCC_PORT_1;
    case 2:
      return ValueContext.NCC_PORT_2;
    case 3:
      return ValueContext.NCC_PORT_3;
    case 4:
      return ValueContext.NCC_PORT_4;
    case 5:
      return ValueContext.NCC_PORT_5;
    case 6:
      return ValueContext.NCC_PORT_6;
    }
    throw new IllegalArgumentException("Unknown NCC Port");
  }

  protected final void onMonitoredModelChange(AttributedEvent paramModelEvent)
  {
    Object source;
    // Only events from the context model change the offered states.
    if ((source = paramModelEvent.getSource()) == this.contextModel)
      if (this.contextModel.getDefinition().isStandalone())
        this.states = disconnectedStates;
      else
        this.states = connectedStates;
  }
}
