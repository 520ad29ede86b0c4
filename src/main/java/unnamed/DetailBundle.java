package unnamed;

import wmt.common.sensormodels.AlarmStatusModel;
import wmt.radiodist.sensormodels.SensorValueModel;

/**
 * The models a device detail's lock panel reads beside its source: the alarm status, the sensor
 * values and the notifications. Refreshed as a whole, the sensor values are built again.
 */
public final class DetailBundle implements DeviceModel {
    private final SensorValueModel values;

    public DetailBundle(AlarmStatusModel alarms, SensorValueModel values, NotificationSource notifications) {
        this.values = values;
    }

    public void refreshAll() {
        values.refresh();
    }
}
