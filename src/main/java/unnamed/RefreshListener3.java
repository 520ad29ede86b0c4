package unnamed;

final class RefreshListener3 implements ModelEventListener {

	private ValidatedField owner;
	
	RefreshListener3(ValidatedField owner) {
		this.owner = owner;
	}
	
	/* inherited */
	public final void onEvent(ObjectEvent e) {
		owner.validate();
	}
}
