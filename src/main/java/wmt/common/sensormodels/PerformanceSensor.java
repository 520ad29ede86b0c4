package wmt.common.sensormodels;

import unnamed.ModemCapacity;
import unnamed.RacPlugin;

import wmt.common.framework.SdhMode;

/**
 * The PERFORMANCE_SENSOR model: the radio's licensed plug-ins and capacity, read by the licence
 * table and the sensor selection model. The terminal reports no RAC plug-ins of its own here, and
 * the licensed capacity counts only for the technology of the capacity.
 */
public interface PerformanceSensor extends PluginModel, ThresholdSource {
    default int getPluginCount() {
        return 0;
    }

    default RacPlugin getPlugin(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    /** The licensed capacity in channels of the mode; none for another technology. */
    default int getLicensedCapacity(SdhMode mode) {
        ModemCapacity capacity = getCapacity();
        return capacity.getTechnology() == mode ? capacity.getCapacity() : 0;
    }
}
