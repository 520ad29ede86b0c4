package wmt.common.framework;

/*
 * Manages services and receives their status reports.
 */
public interface ServiceManager {

  // Adds a subscriber to the service manager
  public void addSubscriber(Lifecycle subscriber);

  // Reports a service failure
  public void reportFailure(TextReport ex);

  // Reports a service that is not responding
  public void registerService(ServiceHost service);

  // Reports a service that has become ready
  public void notifyServiceReady(ServiceHost service);

  // Get the service manager configuration detail
  public ManagerConfig getPolicy();

}
