package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;

/** A measured value of the node controller (its supply voltage or temperature), polled. */
public final class ValueSensorModel extends PolledSensor {
    public ValueSensorModel(ServiceDescriptor descriptor, Owner owner, Changeable location) {
        super(descriptor, owner, location, new ColumnInfo[] {Attributes2.VALUE});
    }

    public int getValue() {
        return getInt(Attributes2.VALUE);
    }

    public void setUpdateInterval(int rate) {
        setRate(rate);
    }
}
