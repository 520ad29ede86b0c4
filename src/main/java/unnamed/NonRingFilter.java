/*
 * Rejects ring-protected components and two component types outright, then accepts a component
 * only if at least one of four placement checks passes.
 */
package unnamed;

final class NonRingFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (component.getProtectionType() == wmt.common.framework.ProtectionType.RING_PROTECTION || component.getType() == wmt.common.framework.ComponentType.PROTECTED_TRIBUTARY || component.getType() == wmt.common.framework.ComponentType.DATA_NSM) {
            return false;
        }

        // A component is rejected only when all four checks fail; any one passing is enough.
        if (!ComponentSearchStrategy.isBranch(component) && !ComponentSearchStrategy.isStandalone(component) && !ComponentSearchStrategy.isInUnitOrTerminal(component) && !ComponentSearchStrategy.isTopLevel(component)) {
            return false;
        }

        return true;
    }
}
