/*
 * Re-validates the owning ValidatedField on every model event, ignoring the event's contents.
 */
package unnamed;

final class ValidatingTextListener implements ModelEventListener {

	private ValidatedField owner;
	
	ValidatingTextListener(ValidatedField owner) {
		this.owner = owner;
	}
	
	/* inherited */
	public final void onEvent(ObjectEvent e) {
		owner.validate();
	}
}
