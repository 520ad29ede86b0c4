package wmt.common.framework;

/**
 * Told that a model's node was marked bad: its terminal did not respond (StatusListener2).
 */
interface NodeStateListener {
    void nodeMarkedBad();
}
