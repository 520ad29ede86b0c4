package unnamed;

final class RingExcludeFilter extends ComponentSearchStrategy {
    /**
     * Ring-protected components never match. Any other component needs one of the isBranch,
     * isStandalone or isInUnitOrTerminal checks to pass.
     */
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        if (component.getProtectionType() == wmt.common.framework.ProtectionType.RING_PROTECTION) {
            return false;
        }

        if (!ComponentSearchStrategy.isBranch(component) && !ComponentSearchStrategy.isStandalone(component) && !ComponentSearchStrategy.isInUnitOrTerminal(component)) {
            return false;
        }
        return true;
    }
}
