/*
 * Passes each NodeStateCode event to ActionOwner.onAction together with the owner given at
 * construction.
 */
package unnamed;

final class NodeStateForwarder implements Handler {
	
	private ActionOwner owner;
	
	
	NodeStateForwarder(ActionOwner owner) {this.owner=owner;}

	public final void  handle(NodeStateCode event) {
		ActionOwner.onAction(this.owner, event);
	}
}
