package wmt.common.framework;

/** The TIMING model: the service the timed sensors wait for; it is ready once prepared. */
public final class TimingService extends ServiceComponentBase implements TimingSource {
    public TimingService(ServiceDescriptor descriptor, ServiceManager manager) {
        super(descriptor);
    }
}
