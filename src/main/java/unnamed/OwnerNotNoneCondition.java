/*
 * Condition that holds whenever the owning cell target's state field is anything other than
 * ControlState.NONE, read on each check.
 */
package unnamed;

final class OwnerNotNoneCondition implements Condition3 {
    private AnimationGridCellTarget owner;

    OwnerNotNoneCondition(AnimationGridCellTarget animationGridCellTarget) {
        this.owner = animationGridCellTarget;
    }

    public final boolean check() {
        if (owner.state != ControlState.NONE) {
            return true;
        } else {
            return false;
        }
    }
}
