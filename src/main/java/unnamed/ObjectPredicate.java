package unnamed;

/**
 * A single-method test over any object; implementations decide how null is handled.
 */
public interface ObjectPredicate {

	/**
     * Returns whether the predicate holds for a value.
     * 
     * @param value object to check
     * @return whether the predicate applies
     */
    boolean applies(Object value);
}
