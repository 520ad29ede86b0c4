package unnamed;

/**
 * Adapts an OutputTarget to ValueSource. getValue returns the wrapped target itself, not its
 * value, and writes are refused.
 */
public class ValueWrapper implements ValueSource, Describable {
	private final OutputTarget delegate;

	/**
	 * Wraps the given source.
	 */
	public ValueWrapper(final OutputTarget delegate) {
		super();
		// Only checked when assertions are enabled. Otherwise a null delegate fails on the first
		// delegated call.
		assert delegate != null;
		this.delegate = delegate;
	}

	public final Object getValue() {
		return delegate;
	}
	public final boolean setValue(final Object o) {
		// Always throws; values change through the wrapped table's cells.
		throw new UnsupportedOperationException("cannot set published table use get and set cells");
	}
	public boolean hasValue() {
		return delegate.hasValue();
	}
	public final boolean isSourceInError() {
		return delegate.isSourceInError();
	}
	public final ErrorList getErrors() {
		return delegate.getErrors();
	}
	public final void addListener(final Callback listener) {
		delegate.addListener(listener);
	}
	public final void removeListener(final Callback listener) {
		delegate.removeListener(listener);
	}
	public final boolean hasListeners() {
		return delegate.hasListeners();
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
	public static ValueSource wrap(OutputTarget delegate) {
		// Returns a ValueSource as it is, so a source is never wrapped twice.
		if(delegate instanceof ValueSource)
			return (ValueSource)delegate;
		else
			return new ValueWrapper(delegate);
	}
}
