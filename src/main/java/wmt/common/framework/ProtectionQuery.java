package wmt.common.framework;

/**
 * The pairing rules: whether a component may be protected at all, and by which types two
 * components may be paired.
 */
public interface ProtectionQuery extends ServiceInterface {

    boolean isRoutable(ComponentRecord component);

    ProtectionType[] getPossibleProtections(ComponentRecord first, ComponentRecord second);

    boolean isProtectionAllowed(ComponentRecord first, ComponentRecord second, ProtectionType protection);

    /** Another name a caller uses for isRoutable. */
    default boolean isPossible(ComponentRecord component) {
        return isRoutable(component);
    }

    /** Another name a caller uses for getPossibleProtections. */
    default ProtectionType[] getPossibleTypes(ComponentRecord first, ComponentRecord second) {
        return getPossibleProtections(first, second);
    }
}
