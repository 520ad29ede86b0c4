package wmt.radiodist.sensormodels;

import unnamed.Callback;

/**
 * Command that passes each run to the target's refresh.
 */
final class RefreshTask implements Callback {

	private StormModel target;

	RefreshTask(StormModel storm_) {
		target = storm_;
	}

	public final void run() {
		target.refresh();
	}

}
