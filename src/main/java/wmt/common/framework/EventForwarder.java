package wmt.common.framework;

import unnamed.ModelEvent;
import unnamed.ModelEventListener;

/**
 * Passes every model event to its receiver unchanged.
 */
final class EventForwarder implements ModelEventListener{
	private EventReceiver owner;

	EventForwarder(EventReceiver owner){
		this.owner = owner;
	}
	public final void forward(ModelEvent evt) {
		EventReceiver.access$1200(owner, evt);
	}

}
