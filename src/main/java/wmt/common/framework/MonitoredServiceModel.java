package wmt.common.framework;

/**
 * A model that starts its own work once its service is up: when it is activated and ready to start
 * (isReadyToStart), onServiceStarted runs.
 */
public abstract class MonitoredServiceModel extends ServiceComponentBase {
    protected MonitoredServiceModel(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    protected boolean isReadyToStart() {
        return true;
    }

    protected void onServiceStarted() {
    }

    protected void onActivate() {
        super.onActivate();
        if (isReadyToStart()) onServiceStarted();
    }
}
