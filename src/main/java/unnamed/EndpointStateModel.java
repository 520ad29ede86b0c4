package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.EndpointContext;

/** Whether the terminal is locked, as its updater reads it (EndpointStateUpdater). */
public final class EndpointStateModel extends ServiceComponentBase implements EndpointStateSource {
    private boolean set;

    public EndpointStateModel(EndpointContext endpoint, ServiceDescriptor descriptor) {
        super(descriptor);
    }

    public synchronized boolean isSet() {
        return set;
    }

    /** The lock as read from the terminal. */
    final void setLocked(boolean locked) {
        boolean changed;
        synchronized (this) {
            changed = set != locked;
            set = locked;
        }
        if (changed) markModified(false);
    }
}
