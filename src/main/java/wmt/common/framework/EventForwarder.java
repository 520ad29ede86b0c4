/*
 * Passes every model event to the static EventReceiver.receive, together with the receiver this
 * forwarder was built for.
 */
package wmt.common.framework;

import unnamed.ObjectEvent;
import unnamed.ModelEventListener;

final class EventForwarder implements ModelEventListener{
	private EventReceiver owner;

	EventForwarder(EventReceiver owner){
		this.owner = owner;
	}
	public final void onEvent(ObjectEvent evt) {
		EventReceiver.receive(owner, evt);
	}

}
