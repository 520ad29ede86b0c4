package wmt.radiodist.sensormodels;

import unnamed.Command;

/**
 * Command that passes each run to the target's refresh.
 */
final class RefreshTask implements Command {

	private StormModel target;

	RefreshTask(StormModel storm_) {
		target = storm_;
	}

	public final void run() {
		target.refresh();
	}

}
