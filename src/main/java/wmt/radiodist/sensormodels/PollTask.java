/*
 * Callback that hands each poller run to the ChannelStatusModel's onUpdate method.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class PollTask implements Callback {

	private ChannelStatusModel owner;

	PollTask(ChannelStatusModel owner_) {
		owner = owner_;
	}

	public final void run() {
		owner.onUpdate();
	}

}
