/*
 * Presents any OutputTarget as an Accessor whose value is the target object itself. Status queries
 * and listener calls are forwarded to the target, setValue always throws, and getChildren exposes
 * the target. wrap reuses an object that is already an Accessor and wraps only the others.
 */
package unnamed;

public class ValueWrapper implements Accessor, Describable {
	private final OutputTarget delegate;

	/**
	 * Wraps the given source.
	 */
	public ValueWrapper(final OutputTarget delegate) {
		super();
		// Checked only when assertions are enabled.
		assert delegate != null;
		this.delegate = delegate;
	}

	public final Object getValue() {
		// Returns the wrapped target, not a value read from it, so callers work with the target
		// directly.
		return delegate;
	}
	public final boolean setValue(final Object o) {
		throw new UnsupportedOperationException("cannot set published table use get and set cells");
	}
	public boolean hasOutput() {
		return delegate.hasOutput();
	}
	public final boolean isLocal() {
		return delegate.isLocal();
	}
	public final Selection getTarget() {
		return delegate.getTarget();
	}
	public final void addListener(final Callback listener) {
		delegate.addListener(listener);
	}
	public final void removeListener(final Callback listener) {
		delegate.removeListener(listener);
	}
	public final boolean isActive() {
		return delegate.isActive();
	}
	public String getDescription() {
		return null;
	}
	public Object[] getChildren() {
		return new Object[]{ delegate };
	}
	/**
	 * If the object is already a value source then we just return it, otherwise we wrap it.
	 */
	public static Accessor wrap(OutputTarget delegate) {
		if(delegate instanceof Accessor)
			return (Accessor)delegate;
		else
			return new ValueWrapper(delegate);
	}
}
