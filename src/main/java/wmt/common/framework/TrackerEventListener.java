/*
 * An event listener interface with one callback taking a ProgressEvent; TrackerEventHandler
 * implements it.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface TrackerEventListener extends EventListener
{
  void trackerEventArrived(final ProgressEvent event);
}
