package wmt.common.framework;

/**
 * A service model that follows its monitored models and is read from and written to the terminal
 * by its binding.
 */
public abstract class MonitoringServiceBase extends ServiceComponentBase {

    public MonitoringServiceBase(ServiceDescriptor descriptor) {
        super(descriptor);
    }

    /** The transaction that reads this model from the terminal and writes its changes back. */
    public final void setBinding(StateMachine binding) {
        setUpdater(binding);
    }

    /** Checks the configuration before it is written; the base accepts any. */
    protected void validateWrapConfig() {
    }
}
