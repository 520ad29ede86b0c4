/*
 * Refreshes the owner when the model under owner.parent changes, skipping changes that arrive
 * while that model is updating.
 */
package unnamed;

final class GuardedTask extends ModelChangeHandler {

    private TaskOwner owner;

    /**
     * 
     * @param owner model owner
     */
    public GuardedTask(TaskOwner owner) {
        super(owner.parent.model);
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    protected final boolean shouldHandle() {
        // Checked per change, so updates resume once updating ends.
        return !owner.parent.model.isUpdating();
    }

    /**
     * {@inheritDoc}
     */
    protected final void handle() {
        owner.refresh();
    }
}
