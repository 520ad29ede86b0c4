package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/**
 * The COUNTER model: the Ethernet counters the licence table checks for use. No counter is
 * collected by this service, so it counts none and is not active.
 */
public final class CounterService extends ServiceComponentBase implements CounterSource {
    public CounterService(ServiceDescriptor descriptor, ServiceManager manager) {
        super(descriptor);
    }

    public long reportLoadFailure() {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }
}
