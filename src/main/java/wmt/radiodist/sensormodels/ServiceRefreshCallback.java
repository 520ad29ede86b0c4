/*
 * Callback that asks its RefreshableModel owner to refresh through _refresh each time it is
 * invoked.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class ServiceRefreshCallback implements Callback {
    private RefreshableModel owner;
    ServiceRefreshCallback(RefreshableModel owner) {
        this.owner = owner;
    }

    public final void run() {
        owner._refresh();
    }
}
