package unnamed;

import wmt.common.framework.ProgressEvent;

/**
 * A view that follows a tracker: its TrackerEventForwarder hands it each tracker event through the
 * static access method, which hands the event on to the view's own step.
 */
abstract class TrackerEventView
{
	static void trackerEventArrived(TrackerEventView view, ProgressEvent event)
	{
		view.trackerEventArrived(event);
	}

	abstract void trackerEventArrived(ProgressEvent event);
}
