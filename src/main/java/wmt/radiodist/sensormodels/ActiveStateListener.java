package wmt.radiodist.sensormodels;

import unnamed.DataEvent;
import unnamed.Listener;

final class ActiveStateListener implements Listener {

	private ActiveHistoryModel target;

	ActiveStateListener(ActiveHistoryModel histmodel_) {
		target = histmodel_;
	}

	public final void onChange(DataEvent event_) {
		// Changes arriving while the target is inactive are dropped, not queued.
		if (target.isActive())
			target.update();
	}

}
