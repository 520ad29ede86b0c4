package wmt.common.sensormodels;

import unnamed.ModemCapacity;
import unnamed.RacPlugin;

import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceInterface;

/**
 * The terminal's RAC plug-ins as its licence sees them: each plug-in and whether it is licensed,
 * the capacity in use, and the capacity and Ethernet use the licence allows.
 */
public interface PluginModel extends ServiceInterface
{
    int getPluginCount();

    RacPlugin getPlugin(int index);

    boolean isEthernetLicensed();

    ModemCapacity getCapacity();

    /** The capacity, in Mbps, that the licence allows in the given mode. */
    int getLicensedCapacity(SdhMode mode);
}
