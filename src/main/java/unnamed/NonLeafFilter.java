package unnamed;

/**
 * Matches modules that have parts of their own.
 */
final class NonLeafFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        return component.getChildren().length != 0;
    }
}
