/*
 * Routes radio replies for one RetryingConnection. A nonzero status schedules a retry, a failure
 * reply goes to onFailure, and any other reply reaches the connection's listener as an array.
 */
package wmt.radiodist.sensormodels;

import unnamed.MessageEvent;
import unnamed.MessageHandler;
import unnamed.ReplyBuffer;

final class RadioMessageHandler implements MessageHandler {

	private RetryingConnection owner;

	RadioMessageHandler(RetryingConnection cch_) {
		owner = cch_;
	}

	public final void onMessage(MessageEvent event_) {
		if (event_.getStatus() != 0) {
			System.out.println(this + ": corrupted data is coming from the radio.");
			owner.scheduleRetry();
		} else {
			ReplyBuffer reply_ = null;
			
			synchronized (this) {
				reply_ = event_.getReply(); 
			}

			// onFailure itself schedules a retry, so both error paths end in a reconnect attempt.
			if (reply_.isFailure())
				owner.onFailure(reply_);

			else {
				Object[] reply_array_ = reply_.toArray();
				owner.listener.onReply(reply_array_);
			}
		}
	}

}
