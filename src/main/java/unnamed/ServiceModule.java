/*
 * Service component that is always available, depends on and monitors one module view, and shows a
 * TableMonitor titled with the given name. Each change event from the monitored view is passed to
 * the monitor's update.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class ServiceModule extends ServiceComponentBase
  implements Displayable
{
  private final TableMonitor monitor = new TableMonitor();
  private final String name;

  public ServiceModule(ServiceDescriptor descriptor, 
      wmt.common.components.ModuleView moduleView, String moduleName)
  {
    super(descriptor);
    name = moduleName;
    // A null module view is rejected before anything is registered with the base class.
    Preconditions.checkNoNulls(moduleView);
    setAlwaysAvailable();
    addServiceDependencies(moduleView, true);
    addMonitoredModel(moduleView);
    monitor.setModule(moduleView);
  }

  public final String getTitle()
  {
    return name;
  }

  public final JComponent getView()
  {
    return monitor;
  }

  protected final void onMonitoredModelChange(AttributedEvent modelEvent)
  {
    monitor.update(modelEvent);
  }
}
