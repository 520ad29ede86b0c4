/*
 * Tracks which context ports are connected to the NCC and reports each port as NMS when connected
 * or DATA when not. The port table is read from the scope. The editable item source is monitored
 * so the offered states follow whether its definition is standalone, and the registry supplies
 * component IDs for port names.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

public final class NccPortModel extends ModelDependentService
  implements InterfaceStore
{
  private final PortTable nccModel;
  private final EditableItemSource contextModel;
  /**
   * Empty until the first change arrives from the context model.
   */
  private NetworkType[] states = new NetworkType[0];
  private static final NetworkType[] connectedStates = { NetworkType.DATA, NetworkType.NMS };
  private static final NetworkType[] disconnectedStates = { NetworkType.DATA };
  private ComponentRegistry contextRegistry;

  public NccPortModel(Scope scope, EditableItemSource itemSource, ComponentRegistry registry, ServiceDescriptor descriptor)
  {
    super(descriptor, null);

    Preconditions.checkNotNull(itemSource);

    this.nccModel = PortTable.from(scope);
    this.contextModel = itemSource;
    addModels(this.nccModel);
    this.contextRegistry = registry;
    addServiceDependencies(this.contextModel);
    addServiceDependencies(this.contextRegistry);
    addMonitoredModel(this.contextModel);
  }
  /**
   * Takes a zero-based port and looks up port + 1, so port 0 checks table port 1.
   */
  public final NetworkType getState(String contextId, int port) { return isConnected(contextId, port + 1) ? NetworkType.NMS : NetworkType.DATA; }

  private boolean isConnected(String contextId, int port)
  {
    return this.nccModel.findRow(ComponentContext.of(contextId), port) != null;
  }

  public final void setState(String contextId, int port, NetworkType state)
  {
    // Only NMS connects; any other state, DATA included, disconnects. The update runs with change
    // coalescing on, and listeners are notified before coalescing is turned off.
    boolean connect = state == NetworkType.NMS;
    setCoalesceModelChanges(true);
    this.nccModel.updateConnection(ComponentContext.of(contextId), port + 1, connect);
    notifyModelChangeListeners();
    setCoalesceModelChanges(false);
  }

  public final NetworkType[] reportLoadFailure() {
    return this.states;
  }

  public final int[] getIndexes(String contextId) {
    return this.nccModel.portsOf(ComponentContext.of(contextId));
  }

  public final String getName(String contextId, int port)
  {
    // Here the port is looked up as given, without the shift used by getState and setState. For
    // component ID X and port 2 the name is X Port 2.
    if (!isConnected(contextId, port))
      throw new IllegalArgumentException("ContextID " + contextId + " Port " + port + " is not connected to NCC");
    return this.contextRegistry.getComponent(contextId).getID() + " Port " + port;
  }

  public final ValueContext getType(String contextId, int port) {
    int i;
    // The table's index for the port selects NCC_PORT_1 to NCC_PORT_6, so index 3 gives
    // NCC_PORT_3; any other index throws.
    switch (i = this.nccModel.getContextPortIndex(ComponentContext.of(contextId), port))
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

  protected final void onMonitoredModelChange(AttributedEvent event)
  {
    Object source;
    if ((source = event.getSource()) == this.contextModel)
      if (this.contextModel.getDefinition().isStandalone())
        this.states = disconnectedStates;
      else
        this.states = connectedStates;
  }
}
