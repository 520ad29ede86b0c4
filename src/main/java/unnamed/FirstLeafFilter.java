package unnamed;

/**
 * Matches a module without parts of its own that comes first among its parent's modules.
 */
final class FirstLeafFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (component.getChildren().length != 0) return false;
        return component.getParent() == null || component.getParent().getChildren()[0] == component;
    }
}
