package wmt.common.framework;

/**
 * Passes the changes of a logical component's model pool on to the component's listeners.
 */
final class ModelPoolListener implements UpdateListener {

    private final LogicalComponent owner;

    ModelPoolListener(LogicalComponent owner) {
        this.owner = owner;
    }

    public void modelChanged(AttributedEvent event) {
        owner.notifyModelChangeListenersNewSource(event);
    }
}
