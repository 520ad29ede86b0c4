package wmt.common.framework;

/**
 * Told the timer state of the control it was registered for with a ConfigApplier.
 */
public interface ConfigTarget {
    void stateChanged(ControlTimerState state);
}
