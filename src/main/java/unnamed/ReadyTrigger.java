/*
 * One-shot callback: once both the owner's primary and secondary accessors have values, it sets
 * the owner inactive, detaches itself from both, and ignores later runs.
 */
package unnamed;

final class ReadyTrigger implements Callback
{
	private final PortSlot owner;
	private boolean done = false;
	public ReadyTrigger(PortSlot owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		if(this.done) {
			return;
		}
		Accessor act = owner.getPrimary();
		Accessor ready = owner.getSecondary();
		if(act.hasValue() && ready.hasValue()) {
			Manager.enter();
			try {
				this.owner.setActive(false);
			}
			finally {
				// Runs in finally, so Manager.exit follows Manager.enter even if setActive throws.
				Manager.exit();
			}
			act.removeListener(this);
			ready.removeListener(this);
			this.done = true;
		}
	}
}
