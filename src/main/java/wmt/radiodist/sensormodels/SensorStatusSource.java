package wmt.radiodist.sensormodels;

import wmt.common.framework.ServiceInterface;

/**
 * The SENSOR_STATUS model as the port and details models read it: the sensor's status code.
 */
public interface SensorStatusSource extends ServiceInterface {
    int getSensorStatus();
}
