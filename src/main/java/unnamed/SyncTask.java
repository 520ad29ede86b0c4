/*
 * Reacts to changes in the context's state model by calling TaskOwner.runSync for its owner while
 * the owner's element is in an active sync state.
 */
package unnamed;

import wmt.common.framework.SyncState;

final class SyncTask extends ModelChangeHandler {

    private TaskOwner owner;


    public SyncTask(final TaskOwner taskOwner) {
        super(taskOwner.context.stateModel);
        this.owner = taskOwner;
    }


    /**
     * Handles only when the element's state is defined and isActive reports true.
     */
    protected final boolean shouldHandle() {
        final SyncState syncStatus;
        return (syncStatus = this.owner.context.stateModel.getState(this.owner.element)) != SyncState.UNDEFINED
                && syncStatus.isActive();
    }


    protected final void handle() {
        TaskOwner.runSync(this.owner);
    }
}
