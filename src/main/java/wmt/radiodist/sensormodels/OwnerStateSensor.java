package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TimingSource;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.OwnerState;

/**
 * The OWNER_STATE_SENSOR model: the terminal's operation mode and ready state. It depends on the
 * owner, the editable item status and the timing service, which must be ready before it polls.
 */
public final class OwnerStateSensor extends PolledSensor implements OwnerState {
    public OwnerStateSensor(ServiceDescriptor descriptor, AddressBearing address, Changeable location,
                            ChannelizedComponent owner, MeasurementSource items, TimingSource timing) {
        super(descriptor, address, location, new ColumnInfo[] {
            Attributes2.OPERATION_MODE, Attributes2.READY_STATE
        });
        addServiceDependencies(owner);
        addServiceDependencies(items);
        addServiceDependencies(timing);
    }

    public int getState() {
        return getInt(Attributes2.OPERATION_MODE);
    }

    public boolean isReady() {
        return getInt(Attributes2.READY_STATE) == 1;
    }
}
