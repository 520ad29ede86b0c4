package wmt.radiodist.sensormodels;

import unnamed.Callback;

/** Rebuilds the sensor values after each poll. */
final class SensorValueRefresh implements Callback {
    private final SensorValueModel owner;

    SensorValueRefresh(SensorValueModel owner) {
        this.owner = owner;
    }

    public void run() {
        owner.refresh();
    }
}
