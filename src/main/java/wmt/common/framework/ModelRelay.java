package wmt.common.framework;

/**
 * Passes the changes of a logical component's model pool on to the component.
 */
final class ModelRelay implements UpdateListener {

    private final AbstractLogicalProtectedComponent owner;

    ModelRelay(AbstractLogicalProtectedComponent owner) {
        this.owner = owner;
    }

    public final void modelChanged(AttributedEvent event) {
        owner.modelChanged(event);
    }
}
