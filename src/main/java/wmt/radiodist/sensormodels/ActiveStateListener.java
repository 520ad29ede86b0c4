/*
 * Forwards each data change to the history model, asking it to update only while the model reports
 * itself active.
 */
package wmt.radiodist.sensormodels;

import unnamed.DataEvent;
import unnamed.DataChangeListener;

final class ActiveStateListener implements DataChangeListener {

	private ActiveHistoryModel target;

	ActiveStateListener(ActiveHistoryModel histmodel_) {
		target = histmodel_;
	}

	public final void onChange(DataEvent event_) {
		if (target.isActive())
			target.update();
	}

}
