/*
 * Callback that resumes its distribution model by calling onResume on each run.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class ResumeTask implements Callback {

	private DistributionModel target;

	ResumeTask(DistributionModel distss_) {
		target = distss_;
	}

	public final void run() {
		target.onResume();
	}

}
