/*
 * Callback that runs its polled model's onUpdate method each time it fires.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class UpdateTask implements Callback {

	private PolledModel target;

	UpdateTask(PolledModel target_) {
		target = target_;
	}

	public final void run() {
		target.onUpdate();
	}

}
