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

  /**
   * The module view must be non-null, but the name is not checked. The monitor view is refreshed
   * from every change of the monitored module.
   */
  public ServiceModule(ServiceDescriptor servicedescriptor, 
      wmt.common.components.ModuleView moduleview, String name1)
  {
    super(servicedescriptor);
    name = name1;
    Preconditions.checkNoNulls(moduleview);
    setAlwaysAvailable();
    addServiceDependencies(moduleview, true);
    addMonitoredModel(moduleview);
    monitor.setModule(moduleview);
  }

  public final String getTitle()
  {
    return name;
  }

  public final JComponent getView()
  {
    return monitor;
  }

  protected final void onMonitoredModelChange(AttributedEvent modelevent)
  {
    monitor.update(modelevent);
  }
}
