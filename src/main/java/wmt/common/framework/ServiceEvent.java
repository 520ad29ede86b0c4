package wmt.common.framework;

import java.util.EventObject;

/**
 * The result of a service request: its source, its target, the result and any messages.
 */
public final class ServiceEvent extends EventObject {
    private final Object target;
    private final ServiceResult result;
    private final String[] messages;

    public ServiceEvent(Object source, Object target, ServiceResult result, String[] messages) {
        super(source);
        this.target = target;
        this.result = result;
        this.messages = messages;
    }

    public Object getTarget() {
        return target;
    }

    public ServiceResult getResult() {
        return result;
    }

    public String[] getMessages() {
        return messages;
    }
}
