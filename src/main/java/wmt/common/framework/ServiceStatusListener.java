package wmt.common.framework;

import java.util.EventListener;

/*
 * Listener for service events.
 */
public interface ServiceStatusListener extends EventListener {
  /**
   * Receives each status event of a service it is registered with.
   */
  void handleEvent(ServiceEvent evt);
}
