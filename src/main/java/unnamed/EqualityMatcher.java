package unnamed;

/**
 * <p>
 * Matches values that are equal to a given value.
 * </p>
 */
public final class EqualityMatcher implements ValueConverter {
	
	private final Object value;

	/**
	 * <p>
	 * Creates and initializes this <code>EqualityMatcher</code>.
	 * </p>
	 * 
	 * @param value the value to compare with
	 */
	public EqualityMatcher(Object value) {
		this.value = value;
	}
	
	/* inherited */
	public final Object toNumber(Object formatted) { 
		// Always null, since this converter only matches values.
		return null;
	}

	/* inherited */
	public final Object create(Object number) {
		// The stored value must be non-null. A null number gives false.
		return BooleanExpression.toBoolean(value.equals(number));
	}
}
