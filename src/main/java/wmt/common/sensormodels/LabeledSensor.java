package wmt.common.sensormodels;

import unnamed.MeasurementUnit;

import wmt.common.framework.ServiceInterface;

/**
 * A sensor's label and the unit it measures in.
 */
public interface LabeledSensor extends ServiceInterface {
    MeasurementUnit getDescriptor();

    String getLabel();
}
