package wmt.common.framework;

import unnamed.ObjectEvent;

/**
 * The owner of an EventForwarder: the model events the forwarder hears are handed on to it.
 */
abstract class EventReceiver {

	static void receive(EventReceiver owner, ObjectEvent event) {
		owner.receive(event);
	}

	abstract void receive(ObjectEvent event);
}
