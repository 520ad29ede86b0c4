package wmt.common.sensormodels;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ValidatableModel;

/**
 * The terminal's model of its fitted units and features (the SENSOR_MODEL model). Only what the
 * callers built so far call is declared.
 */
public interface SensorModel extends ValidatableModel {
    /** Whether the terminal's Ethernet is enabled (licensed and on). */
    boolean isEthernetEnabled();

    /** The unit at a context (ComponentContext.TERMINAL: the terminal itself, its software). */
    UnitInfo getComponent(ComponentContext context);

    /** Whether the model has been read (is valid). */
    default boolean isAvailable() {
        return isModelValid();
    }
}
