/*
 * Callback that makes the port model re-evaluate its polled values through activateService each
 * time it is invoked.
 */
package wmt.radiodist.sensormodels;

import unnamed.Callback;

final class ReportCallback implements Callback {
    private PortStatusModel owner;
    ReportCallback(PortStatusModel owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.activateService();
    }
}
