/*
 * Exposes a ChildSource as a read-only node. Its value and listeners live in a PublishedValue that
 * is tied to the delegate's children, and it never reports local changes. Protection moves and
 * context changes are not handled inline: each is wrapped in a task that is given to
 * Manager.schedule. hasOutput, isLocal and getTarget route to hasValue, isModified and
 * getSelection.
 */
package unnamed;

public final class DelegatingNode implements Describable, Module {
    final PublishedValue listeners = new PublishedValue();
    final ChildSource delegate;

    public DelegatingNode(ChildSource delegate) {
        this.delegate = delegate;
        // The listener state follows the delegate's children, and ChildSelectionReset is bound to this
        // node.
        listeners.setSource(delegate.getChildren(), new ChildSelectionReset(this));
    }

    public final void transferProtection(wmt.common.framework.ComponentContext context, wmt.common.framework.ComponentContext previous, wmt.common.framework.ComponentContext removed) {
        // Only schedules the work; the DeferredSaveTask receives this node and all three contexts
        // unchanged.
        Manager.schedule(new DeferredSaveTask(this, context, previous, removed));
    }

    public final void moveProtection(wmt.common.framework.ComponentContext context, wmt.common.framework.ComponentContext replacement, wmt.common.framework.ComponentContext removed) {
        // Same pattern as transferProtection, but with a ConnectTask.
        Manager.schedule(new ConnectTask(this, context, replacement, removed));
    }

    public final void fireChanged(wmt.common.framework.ComponentContext context) {
        Manager.schedule(new ContextTask(this, context));
    }

    public final Selection getSelection() {
        // The selection reported for this node is the PublishedValue's error selection.
        return listeners.getErrors();
    }

    public final boolean hasValue() {
        return listeners.hasValue();
    }

    public final boolean isModified() {
        // Always false, so isLocal is false too.
        return false;
    }

    public final void addListener(Callback listener) {
        listeners.addListener(listener);
    }

    public final boolean isActive() {
        // Active exactly while the PublishedValue has listeners.
        return listeners.hasListeners();
    }

    public final void removeListener(Callback listener) {
        listeners.removeListener(listener);
    }

    public final boolean hasOutput() { return hasValue(); }

    public final boolean isLocal() { return isModified(); }

    public final Selection getTarget() { return getSelection(); }

    public final Object[] getChildren() {
        return delegate.getChildren();
    }

    public final String getDescription() {
        return delegate.toString();
    }
}
