package wmt.common.framework;

/**
 * Utility type for relaying events from monitored models to the owning
 * {@link ServiceComponentBase}.
 */
final class MonitoredModelListener implements UpdateListener {

    private ServiceComponentBase _owner;


    /** Constructs a new instance that passes events to the specified owner. */
    MonitoredModelListener(final ServiceComponentBase owner) {
        super();

        _owner = owner;
    }


    /**
     * Every event is forwarded unchanged, and the owner decides whether it matters.
     */
    public final void modelChanged(AttributedEvent event) {
        _owner.onMonitoredModelChange(event);
    }

}
