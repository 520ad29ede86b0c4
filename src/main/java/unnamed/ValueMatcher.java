package unnamed;

/**
 * Tests if its item is equal to the value of another accessor.
 * 
 */
final class ValueMatcher implements ObjectFilter {

	private Accessor source;
	
	/**
	 * Creates the predicate object.
	 * 
	 * @param source accessor for the value to compare with
	 */
	ValueMatcher(Accessor source) {
		this.source = source;
	}
	
	/* inherited */
	public final boolean accept(Object value) {
		// The tested value must be non-null. A null source value gives false.
		return value.equals( source.getValue() );
	}
}
