/*
 * Accepts top-level components and those whose parent has super or ring protection; a parent with
 * any other protection type causes rejection.
 */
package unnamed;

final class ParentProtectionFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        wmt.common.framework.ConfigurableComponent parent;
        if ((parent = component.getParent()) != null && !parent.getProtectionType().isSuperProtection() && !parent.getProtectionType().isRingProtection()) {
            return false;
        }
        return true;
    }
}
