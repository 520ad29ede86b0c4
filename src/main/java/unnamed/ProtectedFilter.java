package unnamed;

final class ProtectedFilter extends ComponentSearchStrategy {
    /**
     * Matches when either access$700 or access$800 accepts the component.
     */
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (!ComponentSearchStrategy.access$700(component) && !ComponentSearchStrategy.access$800(component)) {
            return false;
        }
        return true;
    }
}
