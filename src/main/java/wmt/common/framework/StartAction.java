package wmt.common.framework;

import unnamed.Callback;

/** The time button of a holder's view was pressed: the holder asks for a new time. */
final class StartAction implements Callback {
    private final StatefulValueHolder holder;

    StartAction(StatefulValueHolder holder) {
        this.holder = holder;
    }

    public void run() {
        holder.load();
    }
}
