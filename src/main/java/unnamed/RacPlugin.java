package unnamed;

import wmt.common.framework.PhysicalLocation;

/**
 * One RAC plug-in of the terminal: where it is fitted, its capacity and the licence entry that
 * licenses it, if any.
 */
public interface RacPlugin
{
    PhysicalLocation getLocation();

    boolean isLicensed();

    /** The licence entry held by the plug-in; meaningful only when it is licensed. */
    PathLicense getLicenseEntry();

    ModemCapacity getCapacity();
}
