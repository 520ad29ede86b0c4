/*
 * Component search strategy that accepts every component, whatever its properties.
 */
package unnamed;

final class AcceptAllFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        return true;
    }
}
