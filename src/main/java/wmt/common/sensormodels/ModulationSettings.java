package wmt.common.sensormodels;

import unnamed.ModulationSetting;

import wmt.common.framework.BusConfiguration;
import wmt.common.framework.ServiceInterface;

/**
 * Describes the modulation options: the setting a bus is configured with.
 */
public interface ModulationSettings extends ServiceInterface {
    ModulationSetting lookup(BusConfiguration bus);
}
