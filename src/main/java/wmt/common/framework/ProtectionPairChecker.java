package wmt.common.framework;

/** Tells whether two components can be joined as a protected pair of a protection type. */
public interface ProtectionPairChecker extends ServiceInterface {
    boolean canPair(CompositeComponent primary, CompositeComponent secondary, ProtectionType protection);
}
