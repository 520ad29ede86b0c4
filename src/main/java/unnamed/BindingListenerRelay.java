/*
 * Callback that, when run, notifies the listeners of its owning ParameterBinding.
 */
package unnamed;

final class BindingListenerRelay implements Callback {
	private ParameterBinding owner;

	BindingListenerRelay(ParameterBinding owner) {
		this.owner = owner;
	}
	
	public final void run() {
		ParameterBinding.notifyListeners(owner);
	}
}
