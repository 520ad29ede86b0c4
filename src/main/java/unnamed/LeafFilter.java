/*
 * Accepts only components that have no children, that is, leaf components.
 */
package unnamed;

final class LeafFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (component.getChildren().length == 0) return true;
        return false;
    }
}
