package wmt.common.sensormodels;

/**
 * The PERFORMANCE_SENSOR model: the radio's licensed plug-ins and capacity, read by the licence
 * table and the sensor selection model.
 */
public interface PerformanceSensor extends PluginModel, ThresholdSource {
}
