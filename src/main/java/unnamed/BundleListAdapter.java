package unnamed;

/**
 * Accepts the bundle ports whose circuit type the circuit configuration panel shows.
 */
final class BundleListAdapter implements ObjectPredicate {
    private final CircuitConfigPanel owner;

    BundleListAdapter(CircuitConfigPanel owner) {
        this.owner = owner;
    }

    public final boolean applies(Object value) {
        return owner.circuitsNode.applies(((ConnectionPort) value).getConnectable());
    }
}
