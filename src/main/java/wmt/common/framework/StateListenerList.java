package wmt.common.framework;

/** The listeners of a StateMachine: fire tells each of a run's outcome (type) and messages (value). */
public final class StateListenerList {
    private final StateEventMulticaster listeners = new StateEventMulticaster();

    public void add(StateListener listener) {
        listeners.addListener(listener);
    }

    public void remove(StateListener listener) {
        listeners.removeListener(listener);
    }

    public void fire(Object source, String name, TaskResult result, String[] messages) {
        listeners.post(new StateChangeEvent(source, result, messages));
    }
}
