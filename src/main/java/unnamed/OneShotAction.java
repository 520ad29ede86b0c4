/*
 * Callback whose run flushes the wrapper held by its owning RuleTreeNode and leaves armed false.
 */
package unnamed;

final class OneShotAction implements Callback {
    private boolean armed;
    private RuleTreeNode owner;

    OneShotAction(RuleTreeNode owner) {
        this.owner = owner;
    }

    public final void run() {
        this.armed = true;
        if (armed) {
            armed = false;
            owner.wrapper.flush();
        }
    }
}
