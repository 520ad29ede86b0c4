package wmt.radiodist.sensormodels;

import unnamed.Callback;

/** The attribute poller's call back into the sensor info model. */
final class AttributeUpdateListener implements Callback {
    private final SensorInfoModel model;

    AttributeUpdateListener(SensorInfoModel model) {
        this.model = model;
    }

    public void run() {
        SensorInfoModel.updateFromAttributes(model);
    }
}
