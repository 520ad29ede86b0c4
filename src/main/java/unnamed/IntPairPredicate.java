package unnamed;

/**
 * Tests two int values.
 */
public interface IntPairPredicate {

	/**
	 * Tests the two specified values.
	 * @param i1 first value
	 * @param i2 second value
	 * @return true if the test passes
	 */
	public boolean test(int i1, int i2);
}
