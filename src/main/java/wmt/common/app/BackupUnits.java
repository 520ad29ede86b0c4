package wmt.common.app;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.SensorModel;
import wmt.common.sensormodels.TimestampRange;
import wmt.common.sensormodels.UnitInfo;

/**
 * The units a configuration backup lists ("type/unit=version"), as a sensor model: the terminal's
 * software is its node controller card's, as the About screen reads it. It never changes.
 */
final class BackupUnits implements SensorModel
{
    private final String units;

    BackupUnits(String units)
    {
        this.units = units;
    }

    /** TERMINAL gives the node controller card's version; other contexts, and a backup without one, fail. */
    public UnitInfo getComponent(ComponentContext context)
    {
        String prefix = ComponentType.NODE_CONTROLLER_CARD.getName() + "/";
        for (String line : units.split("\n"))
        {
            if (context == ComponentContext.TERMINAL && line.startsWith(prefix) && line.indexOf('=') > 0)
            {
                TimestampRange versions = new TimestampRange();
                versions.setStart(new VersionNumber(line.substring(line.indexOf('=') + 1)));
                return () -> versions;
            }
        }
        throw new IllegalArgumentException("No unit at " + context);
    }

    public boolean isEthernetEnabled()
    {
        return false;
    }

    public boolean isModelValid()
    {
        return true;
    }

    public String getName()
    {
        return "Backup units";
    }

    public void addModelChangeListener(UpdateListener listener)
    {
    }

    public void removeModelChangeListener(UpdateListener listener)
    {
    }
}
