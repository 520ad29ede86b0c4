/*
 * Callback that passes its Binder2 to the static refresh on each run.
 */
package unnamed;

final class RefreshAction implements Callback {

	private Binder2 owner;
	
	RefreshAction(Binder2 owner) {
		this.owner = owner;
	}
	
	/* inherited */
	public final void run() {
		Binder2.refresh(owner);
	}
	
}
