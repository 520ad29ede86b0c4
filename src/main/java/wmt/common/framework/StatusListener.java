/*
 * An event listener interface with one callback that takes a StatusEvent.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface StatusListener extends EventListener
{
  void statusChanged(final StatusEvent event);
}
