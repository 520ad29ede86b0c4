package wmt.common.framework;

/**
 * Takes the model updates a ListenerAdapter hands on.
 */
public interface EventSink {
    void receive(AttributedEvent event);
}
