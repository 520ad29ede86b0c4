package unnamed;

/**
 * Creates a <tt>ConnectionPlanner</tt> operation for a scope.
 *
 */
final class AdapterFactory
    implements PanelFactory {
    /**
     * Each call builds a new operation for the given scope, from its key, plan and radio ops.
     */
    public final Operation create(final Scope scope) {
        return new ConnectionPlanner(
            ConnectionPlanner.createKey(scope),
            ConnectionPlanner.createPlan(scope), new RadioOps(scope));
    }
}
