package wmt.common.framework;

import unnamed.Callback;

/** Another value was picked in a holder's view: the holder takes it (asking for its time). */
final class StopAction implements Callback {
    private final StatefulValueHolder holder;

    StopAction(StatefulValueHolder holder) {
        this.holder = holder;
    }

    public void run() {
        holder.setValue(holder.view.getValue());
    }
}
