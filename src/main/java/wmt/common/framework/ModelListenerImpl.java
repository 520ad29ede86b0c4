package wmt.common.framework;

/**
 * Hears of the changes of the components of a LogicalModelService's dependency model and fetches
 * the service's models anew.
 */
final class ModelListenerImpl implements ComponentChangeListener {
    private final LogicalModelService owner;

    ModelListenerImpl(LogicalModelService owner) {
        this.owner = owner;
    }

    public void componentChanged(ComponentChangeEvent event) {
        LogicalModelService.restartFetch(owner);
    }
}
