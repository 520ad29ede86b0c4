package wmt.common.framework;

/**
 * Passes the status events of a service's dependants to the service's current dependants tracker.
 */
final class ServiceStatusHandler implements ServiceClientListener {
    private final AbstractService service;

    ServiceStatusHandler(AbstractService service) {
        this.service = service;
    }

    /** Codes follow ServiceStatusEventSupport: 1 removed and 2 changed. */
    public void handleStatus(ServiceStatusEvent event) {
        DependantsTracker tracker = service._dependantsTracker;
        if (event.getEventType() == 2) tracker.onChanged(event.getSource(), event.getMessages());
        else if (event.getEventType() == 1) tracker.onRemoved(event.getSource());
    }
}
