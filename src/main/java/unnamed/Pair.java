package unnamed;

public final class Pair  implements Marker {

	public final Object _x;
	public final Object _y;
	/** Other names the callers use for _x and _y. */
	public final Object first;
	public final Object second;

	/**
	 * @param first first element
	 * @param second second element
	 */
	public Pair(Object first, Object second) {
		_x = first;
		_y = second;
		this.first = first;
		this.second = second;
	}

	/**
	 * @returns new Pair(first, second)
	 */
	public static Pair create(Object first, Object second) {
		return new Pair(first, second);
	}

	/**
	 * {@inheritDoc}
	 */
	public final boolean equals(Object o) {
		// Equality and hash code both go through ReflectionUtil; a change to one must keep it in
		// step with the other.
		return ReflectionUtil.equalsByFields(this, o);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final int hashCode() {
		return ReflectionUtil.hashCodeOf(this);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final String toString() {
		// Example: Pair(1, null) prints as (1,null).
		return "(" + _x + "," + _y + ")";
	}
	/**
	 * Creates an accessor that selects the x part of a pair accessor.
	 */
	public static Accessor createSelectX(Accessor dimensions) {

		return new TreeNodeWrapper(new OperandInverter(dimensions));
	}
}
