package unnamed;

final class NodeCreator implements PanelFactory {

    /**
     * Creates an operation from the diagnostics of a scope.
     * 
     * @param scope operation scope
     * @emits ProtectionDiagnostics.create(scope)
     */
    public final Operation create(Scope scope) {

        ProtectionDiagnostics op = ProtectionDiagnostics.create(scope);
        // Only the primary and selector from the diagnostics are kept in the result.
        return new EthernetSpeedList(op.getPrimary(), op.getSelector());
    }
}
