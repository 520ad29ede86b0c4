package unnamed;

final class ProtectedFilter extends ComponentSearchStrategy {
    /**
     * Matches when either access$700 or access$800 accepts the component.
     */
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (!ComponentSearchStrategy.isBranch(component) && !ComponentSearchStrategy.isStandalone(component)) {
            return false;
        }
        return true;
    }
}
