/*
 * Decides whether a component qualifies for the search, running its checks in a fixed order.
 */
package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ProtectionType;

final class EligibilityFilter extends ComponentSearchStrategy {
    public final boolean matches(ConfigurableComponent component) {
        // Ring-protected components are excluded before anything else, group types included.
        if (component.getProtectionType() == ProtectionType.RING_PROTECTION) {
            return false;
        }
        if (component.getType().isGroupType()) {
            return true;
        }
        // A non-group component with any group-type child is excluded; otherwise it must be a
        // branch, standalone, or in a unit or terminal.
        ConfigurableComponent children[] = component.getChildren();
        for (int i = 0; i < children.length; i++) {
            if (children[i].getType().isGroupType()) {
                return false;
            }
        }

        if (ComponentSearchStrategy.isBranch(component) ||
                ComponentSearchStrategy.isStandalone(component) ||
                ComponentSearchStrategy.isInUnitOrTerminal(component)) {
            return true;
        }
        return false;
    }
}
