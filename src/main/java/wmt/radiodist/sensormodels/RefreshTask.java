/*
 * Callback that calls refresh on its Refreshable target each time it runs.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;
import unnamed.Refreshable;

final class RefreshTask implements Callback {

	private Refreshable target;

	RefreshTask(Refreshable storm_) {
		target = storm_;
	}

	public final void run() {
		target.refresh();
	}

}
