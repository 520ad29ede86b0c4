package wmt.common.framework;

/**
 * A task run in steps: transition(1) starts it (reads), transition(2) suspends it (writes); its
 * listeners hear the outcome (a TaskResult) when a run ends.
 */
public interface StateMachine {
    String getName();

    void addListener(StateListener listener);

    void removeListener(StateListener listener);

    void transition(int value);

    int getState();

    void reset();
}
