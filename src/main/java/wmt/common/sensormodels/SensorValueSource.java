package wmt.common.sensormodels;

/**
 * The values and bins of the sensor channels (SensorValueModel).
 */
public interface SensorValueSource {
}
