/*
 * Polls the SOFTWARE_LOADED and ACTIVE_CONFIG columns and answers UnitStatus queries from them.
 * Its ports are the owner's channel physical components. A port's status or config is a
 * one-version range built from the polled integer. The port argument is ignored, so every port
 * gets the same range. It serves as its own Target, which is what getSource hands on.
 */
package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Target;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.TimestampRange;
import wmt.common.sensormodels.UnitStatus;

/**
 * The UNIT_STATUS_SENSOR model: the software loaded and the configuration active on the units of
 * the owner, as version ranges per unit (the topology report lists them).
 */
public final class UnitStatusSensor extends PolledSensor implements UnitStatus, Target {
    /**
     * Supplies the ports and is registered as a service dependency in the constructor.
     */
    private final ChannelizedComponent owner;

    public UnitStatusSensor(ServiceDescriptor descriptor, AddressBearing address, Changeable location, ChannelizedComponent owner) {
        super(descriptor, address, location, new ColumnInfo[] {
            Attributes2.SOFTWARE_LOADED, Attributes2.ACTIVE_CONFIG
        });
        this.owner = owner;
        addServiceDependencies(owner);
    }

    /**
     * Delegates to the owner on each call and caches nothing here.
     */
    public PhysicalComponent[] getPorts() {
        return owner.getChannelPhysicalComponents();
    }

    /**
     * Any port, or even null, gives the SOFTWARE_LOADED range.
     */
    public TimestampRange getPortStatus(PhysicalComponent port) {
        return range(Attributes2.SOFTWARE_LOADED);
    }

    public TimestampRange getPortConfig(PhysicalComponent port) {
        return range(Attributes2.ACTIVE_CONFIG);
    }

    public Target getSource() {
        return this;
    }

    /**
     * Start and end are the same VersionNumber, made from the column's integer as decimal text.
     * For example, a polled 42 gives the range 42 to 42.
     */
    private TimestampRange range(ColumnInfo column) {
        TimestampRange range = new TimestampRange();
        VersionNumber version = new VersionNumber(String.valueOf(getInt(column)));
        range.setStart(version);
        range.setEnd(version);
        return range;
    }
}
