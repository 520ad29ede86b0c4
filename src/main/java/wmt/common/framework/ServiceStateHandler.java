package wmt.common.framework;

/**
 * Drives the running flag and notifications of one ServiceComponentBase.
 */
final class ServiceStateHandler implements Lifecycle {

    private ServiceComponentBase service;

    ServiceStateHandler(ServiceComponentBase aService) {
        this.service = aService;
    }

    public final void start() {
        if (this.service.running) { return; }
        // Start does nothing when the service is already running or has no updater. Only otherwise
        // is it marked running and notified.
        switch (this.service.updater == null ? 1 : 0) {
            case 1: {
                return;
            }
            default: {
                ServiceComponentBase.setRunning(this.service, true);
                ServiceComponentBase.notifyStarted(this.service);
                return;
            }
        }
    }

    public final void stop() {
        if (this.service.running) {
            // Acts only on a running service.
            ServiceComponentBase.resume(this.service);
        }
    }

    public final void reset() {
        if (this.service.running) {
            ServiceComponentBase.notifyStarted(this.service);
            this.service.onServiceUnavailable();
        }
    }

}
