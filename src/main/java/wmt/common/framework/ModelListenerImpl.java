package wmt.common.framework;

/**
 * Hears of the changes of the components of a LogicalModelService's dependency model and fetches
 * the service's models anew when the set of components changed (the registry also tells of each
 * component's progress).
 */
final class ModelListenerImpl implements ComponentChangeListener {
    private final LogicalModelService owner;

    ModelListenerImpl(LogicalModelService owner) {
        this.owner = owner;
    }

    public void componentChanged(ComponentChangeEvent event) {
        if (!java.util.Arrays.equals(owner.fetchingModel.getComponents(), owner.dependencyModel.getComponents()))
            LogicalModelService.restartFetch(owner);
    }
}
