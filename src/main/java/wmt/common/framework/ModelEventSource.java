package wmt.common.framework;

/**
 * A source of model events.
 */
public interface ModelEventSource {
}
