package unnamed;

/**
 * A constant holds only one value, which cannot change.
 * Listeners may still be registered, so that a constant
 * offers the same outward interface as a changing value.
 */
public final class ConstantValue 
	implements Accessor, Describable
{	
	private final Object value;
	
	private final ListenerList listenerList = new ListenerList();

	public static final Accessor TRUE = new ConstantValue(Boolean.TRUE);
	public static final Accessor FALSE = new ConstantValue(Boolean.FALSE);
	public static final Accessor EMPTY_STRING = new ConstantValue("");
	public static final Accessor ZERO = new ConstantValue(DecimalValue.ZERO);
	public static final Accessor ONE = new ConstantValue(DecimalValue.ONE);
	/** A constant that a binding may list beside its sources: true. */
	public static final Accessor DEFAULT = TRUE;
	/** Other names callers use: no condition (false), no count (zero). */
	public static final Accessor NONE = FALSE;
	public static final Accessor EMPTY = ZERO;

	/**
	 * Constructor
	 */
	public ConstantValue(final Object value) {
		super();
		this.value = value;
	}

	/**
	 * Constructor
	 */
	public ConstantValue(final int value) {
		super();
		// new ConstantValue(5) picks this overload, not the Object one, so the held value is a
		// DecimalValue.
		this.value = new DecimalValue(value);
	}
	
	/**
	 * Constructor
	 */
	public ConstantValue(final double value) {
		super();
		this.value = new DecimalValue(value);
	}

	/**
	 * Returns the whole value object.
	 * @return the value
	 */
	public final Object getValue() {
		return value;
	}
	
	public final boolean hasOutput() {
		return true;
	}
	
	
	/**
	 * Always returns false.
	 */
	public final boolean setValue(final Object anObject) {
		// Returns false even for an object equal to the held value.
		return false;
	}
	
    /**
	 * Add a listener and notify it at once.
	 * @param listener the listener
	 */
	public final void addListener(final Callback listener) {
		listenerList.add(0, listener);
		// The listener runs at once on registration. Nothing in this class runs it again, since
		// the value cannot change.
		listener.run();
	}

	/**
	 * Remove a listener from our list.
	 * @param listener the former listener
	 */
	public final void removeListener(final Callback listener) {
		listenerList.remove(listener);
	}
	
	/**
	 * Test for registered listeners.
	 * @return true if any listener is registered
	 */
	public final boolean isActive() {
		return listenerList.size() != 0;
	}
	
	/**
	 * Always false.
	 */
	public final boolean isLocal() {
		return false;
	}

	public final Selection getTarget() {
		return Selection.NONE;
	}

	public final String getDescription() {
		return null;
	}
	
	public final Object[] getChildren() 
	{
		// Each call returns a fresh empty array, because a constant has no children.
		return new ChangeNotifier[0];
	}	

	public final String toString() {
		return value.toString();
	}
	
}
