/*
 * Service interface exposing a primary and a secondary status service.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface DualStatusSource extends ServiceInterface {
  public RemoteService getPrimaryStatus();
  public RemoteService getSecondaryStatus();
}
