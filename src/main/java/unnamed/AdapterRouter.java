/*
 * Forwards a listener and its model identifiers to the owning screen's static subscription adder.
 */
package unnamed;

public class AdapterRouter {

	AdapterRouter (final SubscriptionScreen owner) {
		this.owner = owner;
	}
	
	public void dispatch(final EventHandler2 listener, final ModelIdentifier[] ids) {
		SubscriptionScreen.addSubscriptions(owner, listener, ids);
	}

	final SubscriptionScreen owner;
	
}
