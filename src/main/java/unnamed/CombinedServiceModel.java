/*
 * Service component that watches a Settings model and two composite components and publishes a
 * level: the STANDARD connection size that the running components support. Every monitored change
 * is handled with coalescing on. A change coming from the primary model notifies listeners, and
 * every change recomputes the level, notifying again only when the level moved.
 */
package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.CompositeComponent;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class CombinedServiceModel extends ServiceComponentBase
{
  private final Settings primaryModel;
  private final CompositeComponent firstModel;
  private final CompositeComponent secondModel;
  private int level = 1;

  public CombinedServiceModel(Settings primaryModel, CompositeComponent firstModel, CompositeComponent secondModel, Changeable changeable, ServiceDescriptor serviceDescriptor)
  {
    super(serviceDescriptor);
    Preconditions.checkNoNulls(changeable, primaryModel, firstModel, secondModel);
    this.primaryModel = primaryModel;
    this.firstModel = firstModel;
    this.secondModel = secondModel;
    // Each model is registered both as a service dependency and as a monitored model, so its
    // events reach onMonitoredModelChange.
    addServiceDependencies(this.primaryModel);
    addServiceDependencies(this.firstModel);
    addServiceDependencies(this.secondModel);
    addMonitoredModel(this.primaryModel);
    addMonitoredModel(this.firstModel);
    addMonitoredModel(this.secondModel);
  }

  protected final void onMonitoredModelChange(AttributedEvent modelEvent)
  {
    setCoalesceModelChanges(true);
    if (modelEvent.getSource() == primaryModel)
    {
      notifyModelChangeListeners();
    }
    CombinedServiceModel target = this;
    CombinedServiceModel model = this;
    int connectionSize1 = target.firstModel.getCircuitConnectable(ConnectionType.STANDARD).getConnectionSize();
    int connectionSize2 = model.secondModel.getCircuitConnectable(ConnectionType.STANDARD).getConnectionSize();
    // A component counts only when it is running and reports a size above zero.
    boolean serviceState1 = target.firstModel.getServiceState().isRunning() && connectionSize1 > 0;
    boolean serviceState2 = model.secondModel.getServiceState().isRunning() && connectionSize2 > 0;
    int sizeToUse;
    // Example: sizes 4 and 2 with both active give 2; only the first active gives 4; neither
    // active gives 1, which is also the initial level, so no notification follows.
    if (serviceState1 && serviceState2)
    {
      sizeToUse = Math.min(connectionSize1, connectionSize2);
    }
    else
    {
      sizeToUse = serviceState1 ? connectionSize1 : (serviceState2 ? connectionSize2 : 1);
    }
    if (target.level != sizeToUse)
    {
      target.level = sizeToUse;
      target.notifyModelChangeListeners();
    }
    if (firstModel.getServiceState().isRunning() && !secondModel.getServiceState().isRunning())
    {
    }
    setCoalesceModelChanges(false);
  }
}
