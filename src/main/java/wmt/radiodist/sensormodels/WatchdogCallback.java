/*
 * Callback that triggers the watchdog model's _refresh each time it is invoked.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class WatchdogCallback implements Callback {
    private WatchdogModel owner;
    WatchdogCallback(WatchdogModel owner) {
        this.owner = owner;
    }

    public final void run() {
        owner._refresh();
    }
}
