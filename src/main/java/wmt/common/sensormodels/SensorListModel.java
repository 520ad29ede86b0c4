package wmt.common.sensormodels;

/** A sensor model that lists sensors; a marker. */
public interface SensorListModel extends SensorData {
}
