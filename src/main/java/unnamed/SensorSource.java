package unnamed;

import java.util.List;

import wmt.common.sensormodels.SensorUnit;

/**
 * The terminal's events (SensorUnits) as a model: all of them, and the one selected elsewhere
 * (null when none is).
 */
public interface SensorSource extends wmt.common.framework.ServiceInterface {

    List getSensors();

    SensorUnit getSelection();
}
