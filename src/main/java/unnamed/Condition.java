package unnamed;

/**
 * Simple predicate.
 */
public interface Condition {
    /**
     * @return true iff this condition is satisfied.
     */
    boolean isSatisfied();
}
