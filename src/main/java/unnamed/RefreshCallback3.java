package unnamed;

/**
 * Callback that forwards run to its owning ParameterBinding.
 */
final class RefreshCallback3 implements Callback {
	private ParameterBinding owner;

	RefreshCallback3(ParameterBinding owner) {
		this.owner = owner;
	}
	
	public final void run() {
		ParameterBinding.access$700(owner);
	}
}
