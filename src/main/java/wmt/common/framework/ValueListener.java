package wmt.common.framework;

/**
 * Told the terminal's current state of a holder's control (by the ChangeHandler the holder is
 * handed to); the holder shows it.
 */
final class ValueListener implements NotificationHandler {
    private final StatefulValueHolder holder;

    ValueListener(StatefulValueHolder holder) {
        this.holder = holder;
    }

    public void stateRead(int seconds, Object value) {
        synchronized (holder) {
            holder.currentState = new ValueState(holder.definition, seconds, value);
        }
        holder.notifyStateChanged();
        holder.refreshView();
    }
}
