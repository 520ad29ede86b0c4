package unnamed;

import wmt.common.framework.Alarm;
import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ModuleStatus;
import wmt.common.framework.PhysicalLocation;
import wmt.common.sensormodels.MeasurementSource;

/**
 * Gives a component tree the alarm icons of each component: the state the measurements report
 * for the component's place, as the alarm it stands for (none while it is normal or idle).
 */
public final class SensorModelAdapter implements SampleProvider
{
    private final MeasurementSource measurements;

    public SensorModelAdapter(ConfigModel models, MeasurementSource measurements)
    {
        this.measurements = measurements;
    }

    public Alarm[] getSamples(ConfigurableComponent component)
    {
        PhysicalLocation location = component.getPrimaryPhysicalLocation();
        StatusType status = location == null ? null : measurements.getMeasurement(location);
        if (status == null || status.isNormalOrAlt() || status == StatusType.generalStatus)
            return new Alarm[0];
        if (status.isHealthy())
            return status == StatusType.fromSource(PlugInSlotStatus.CHECKING) ? new Alarm[] {AlarmType.checkingPlugIn} : new Alarm[0];
        if (status.isNonFaultAlarm())
            return new Alarm[] {AlarmType.systemWarning};
        return new Alarm[] {status == StatusType.fromSource(AlarmSource.FAULT) ? AlarmType.systemFailure : AlarmType.plugInIncorrect};
    }

    public ModuleStatus getTimeBase()
    {
        return ModuleStatus.DEFAULT;
    }
}
