package unnamed;

/**
 * An evaluator that creates a connectable filter bound to a label accessor.
 */
final class ListenerFactory implements Evaluator {

    /**
     * The label accessor
     */
    final Accessor label;

    /**
     * Sole constructor
     *
     * @param pOwner the panel being constructed
     * @param pLabel the label accessor
     */
    ListenerFactory(CircuitBundlePanel pOwner, Accessor pLabel) {
        // The panel argument is not stored.
        label = pLabel;
    }

    /**
     * Returns a new filter bound to this factory.
     */

    public final Object evaluate(Accessor[] jps) {
        // Each call returns a new filter bound to this factory and its label.
        return new PositiveCountFilter(this);
    }
}
