package unnamed;

/**
 * Condition that holds while the owning cell target's isActive check returns true.
 */
final class OwnerActiveCondition implements Condition3 {
    private AnimationGridCellTarget owner;

    OwnerActiveCondition(AnimationGridCellTarget animationGridCellTarget) {
        this.owner = animationGridCellTarget;
    }

    public final boolean check() {
        return AnimationGridCellTarget.isActive(owner);
    }
}
