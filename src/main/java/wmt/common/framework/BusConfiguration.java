package wmt.common.framework;

import unnamed.BandwidthModulationSetting;
import unnamed.ModemCapacity;

/**
 * A bus whose modem options are validated: the capacity and the bandwidth and modulation setting
 * it is configured with.
 */
public interface BusConfiguration {
    ModemCapacity getPrimaryComponent();

    BandwidthModulationSetting getSecondaryComponent();
}
