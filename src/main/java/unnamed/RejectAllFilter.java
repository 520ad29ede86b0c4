/*
 * Component search strategy that matches no component at all.
 */
package unnamed;

final class RejectAllFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        return false;
    }
}
