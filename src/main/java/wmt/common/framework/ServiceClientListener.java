package wmt.common.framework;

import java.util.EventListener;

/**
 * Listener type for delivering service client status events.
 */
public interface ServiceClientListener extends EventListener {

    /** Handles the specified status event. */
    void handleStatus(ServiceStatusEvent event);

}
