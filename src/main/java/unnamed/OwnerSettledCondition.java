package unnamed;

final class OwnerSettledCondition implements Condition3 {
    private AnimationGridCellTarget owner;

    OwnerSettledCondition(AnimationGridCellTarget animationGridCellTarget) {
        this.owner = animationGridCellTarget;
    }

    public final boolean check() {
        // The condition holds when the owning cell target's isSettled check returns true.
        return AnimationGridCellTarget.isSettled(owner);
    }
}
