package wmt.common.framework;

/**
 * Told how a run of a model on the terminal ended: its result and its messages (StatusListener2 for
 * a read of the model, ModelUpdateHandler for a write).
 */
public interface ServiceResultHandler {
    void handleEvent(ServiceResult result, String[] messages);
}
