package wmt.common.framework;

import java.util.EventObject;

/**
 * Status of a service sent to its clients: type 1 removed, 2 changed (ready, with any warnings).
 */
public final class ServiceStatusEvent extends EventObject {
    private final String serviceName;
    private final int eventType;
    private final String[] messages;

    public ServiceStatusEvent(Object source, String serviceName, int eventType, String[] messages) {
        super(source);
        this.serviceName = serviceName;
        this.eventType = eventType;
        this.messages = messages;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getEventType() {
        return eventType;
    }

    public String[] getMessages() {
        return messages;
    }
}
