package wmt.common.framework;

/**
 * Something whose rule for the data it passes can change; its listeners are told when it does.
 */
public interface DataConsumer {

    void addModelChangeListener(UpdateListener listener);

    void removeModelChangeListener(UpdateListener listener);
}
