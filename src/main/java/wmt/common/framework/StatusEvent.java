package wmt.common.framework;

import java.util.EventObject;

/**
 * Tells a status listener that a status changed.
 */
public final class StatusEvent extends EventObject {

    public StatusEvent(Object source) {
        super(source);
    }
}
