/*
 * Presents two period data services as one item source: current requests read the first, others
 * the second. Both are registered as service dependencies and monitored models, and a change in
 * either is passed on to this component's listeners as the same event.
 */
package unnamed;

import java.util.List;

public final class DualModelMonitor extends wmt.common.framework.ServiceComponentBase implements ItemSource2 {
  private final wmt.common.components.PeriodDataService model;
  private final wmt.common.components.PeriodDataService model2;

  public DualModelMonitor(wmt.common.framework.ServiceDescriptor descriptor, wmt.common.components.PeriodDataService model, wmt.common.components.PeriodDataService model2) {
    super(descriptor);
    this.model = model;
    this.model2 = model2;
    addServiceDependencies(this.model);
    addServiceDependencies(this.model2);
    addMonitoredModel(this.model);
    addMonitoredModel(this.model2);
  }

  @Override
  protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event) {
    notifyModelChangeListeners(event);
  }

  @Override
  public final List getItems(boolean current) {
    // true selects model's buckets and false model2's; countItems makes the same choice.
    return current ? this.model.getBuckets() : this.model2.getBuckets();
  }

  @Override
  public final int countItems(boolean current) {
    return current ? this.model.getPeriodCount() : this.model2.getPeriodCount();
  }
}
