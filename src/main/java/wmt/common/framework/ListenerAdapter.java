package wmt.common.framework;

/**
 * Passes every update unchanged to the sink given at construction.
 */
final class ListenerAdapter
implements UpdateListener {
    
    /**
     * Creates a new EventSink listener adapter that passes events
     * to the EventSink specified.
     * 
     * @param target
     *      The event sink to forward events to.
     */
    ListenerAdapter(final EventSink target) {
        this.target = target;
    }

    /**
     * Forwards the given event to the stored sink.
     */
    public final void modelChanged(final AttributedEvent event) {
        target.receive(event);
    }

    /**
     * @label Target Sink
     */
    private EventSink target;
}
