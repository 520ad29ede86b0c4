/*
 * Relays status events from a dependant service to a DependantsTracker, dispatching on the numeric
 * event type. Type 2 passes the source and messages to onChanged, type 1 passes the source to
 * onRemoved, and type 0 is ignored. Type 3 reaches onFailure only when assertions are disabled.
 * With assertions on, type 3 and any unknown type throw AssertionError. The owner is used only by
 * toString.
 */
package wmt.common.framework;

/**
 * Utility type relaying dependant service status events to a tracker.
 */
public final class DependantsEventListener implements ServiceClientListener {

    /**
     * Assertion status is read from AbstractService, so these checks follow that class's setting
     * rather than this one's.
     */
    private static final boolean assertionsEnabled = AbstractService.class.desiredAssertionStatus();

    private final DependantsTracker _tracker;
    private final Object            _owner;


    public DependantsEventListener(final AbstractService service, final DependantsTracker tracker,
                                   final Object owner) {

        super();

        if (!assertionsEnabled || tracker != null) {

        } else {

            throw new AssertionError();
        }

        _tracker = tracker;
        _owner   = owner;
    }


    /** Receives change status events from a dependant target. */
    public final synchronized void handleStatus(final ServiceStatusEvent event) {

        // The method is synchronized, so tracker calls made through one listener never overlap.
        switch (event.getEventType()) {

            case 2: // changed
                _tracker.onChanged(event.getSource(), event.getMessages());
                break;

            case 3: // failed

                if (!assertionsEnabled) {
                    _tracker.onFailure(event.getMessages());
                    break;
                }
                throw new AssertionError("Failures don't happen any more");

            case 1: // removed
                _tracker.onRemoved(event.getSource());
                break;

            case 0:
                break;

            default:

                if (!assertionsEnabled) {
                    ;
                } else {
                    throw new AssertionError();
                }
                break;
        }
    }


    /** Provides a debug representation of this listener. */
    public final String toString() {
        return "Listener[for: " + _owner + "]";
    }

}
