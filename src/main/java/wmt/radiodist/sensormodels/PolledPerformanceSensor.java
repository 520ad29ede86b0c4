package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.ModemCapacity;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.PerformanceSensor;

/**
 * The PERFORMANCE_SENSOR model of terminals that report their licence: the licensed capacity and
 * licence level, polled.
 */
public final class PolledPerformanceSensor extends PolledSensor implements PerformanceSensor {
    public PolledPerformanceSensor(ServiceDescriptor descriptor, Owner owner, Changeable location, KeyInfoModel keyInfo) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.LICENSED_CAPACITY, Attributes2.LICENSE_LEVEL
        });
        addServiceDependencies(keyInfo);
    }

    /** A licence level above the base one licenses the Ethernet traffic. */
    public boolean isEthernetLicensed() {
        return getInt(Attributes2.LICENSE_LEVEL) > 0;
    }

    public ModemCapacity getCapacity() {
        ModemCapacity capacity = ModemCapacity.forCode(getInt(Attributes2.LICENSED_CAPACITY));
        return capacity == null ? ModemCapacity.UNKNOWN : capacity;
    }
}
