/*
 * Condition that holds whenever the owning cell target's keyState field is anything other than
 * ControlState.NONE, read on each check.
 */
package unnamed;

final class OwnerKeyNotNoneCondition implements Condition3 {
    private AnimationGridCellTarget owner;

    OwnerKeyNotNoneCondition(AnimationGridCellTarget animationGridCellTarget) {
        this.owner = animationGridCellTarget;
    }

    public final boolean check() {
        if (owner.keyState != ControlState.NONE) {
            return true;
        } else {
            return false;
        }
    }
}
