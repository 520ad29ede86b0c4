package wmt.radiodist.sensormodels;

import unnamed.Callback;

/** The poller's call back into the address service: it takes the addresses read. */
final class SensorAddressCallback implements Callback {
    private final SensorAddressService service;

    SensorAddressCallback(SensorAddressService service) {
        this.service = service;
    }

    public void run() {
        service.activateService();
    }
}
