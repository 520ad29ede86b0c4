package wmt.common.sensormodels;

/** Gives the terminal's sensor model (the SENSOR_MODEL model, as the restore reads it). */
public interface SensorModelSource {
    SensorModel getSensorModel();
}
