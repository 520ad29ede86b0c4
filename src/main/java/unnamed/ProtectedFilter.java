package unnamed;

final class ProtectedFilter extends ComponentSearchStrategy {
    /**
     * Matches when either isBranch or isStandalone accepts the component.
     */
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (!ComponentSearchStrategy.isBranch(component) && !ComponentSearchStrategy.isStandalone(component)) {
            return false;
        }
        return true;
    }
}
