package wmt.common.framework;

/**
 * Service manager for services that report to nobody: reports are dropped and starting is always
 * allowed.
 */
public final class EmptyServiceDetails implements ServiceManager {

    public void addSubscriber(Lifecycle subscriber) {
    }

    public void reportFailure(TextReport ex) {
    }

    public void registerService(ServiceHost service) {
    }

    public void notifyServiceReady(ServiceHost service) {
    }

    public ManagerConfig getPolicy() {
        return ManagerConfig.DEFAULT;
    }
}
