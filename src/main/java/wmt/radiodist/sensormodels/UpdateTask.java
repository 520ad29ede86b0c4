package wmt.radiodist.sensormodels;

import unnamed.Command;

/**
 * Command that passes each run to the target's onUpdate.
 */
final class UpdateTask implements Command {

	private PolledModel target;

	UpdateTask(PolledModel target_) {
		target = target_;
	}

	public final void run() {
		target.onUpdate();
	}

}
