package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.GroupKind;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ValidatableModel;

/**
 * The EVENT_SENSOR model: the event state of the unit it was built for, polled through the owner,
 * with the event OID prefix of its alarms and the model it reports beside (the value listener or
 * the sensor model the factory hands in).
 */
public final class EventSensorModel extends UnitSensor {
    public EventSensorModel(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                            Changeable location, ValidatableModel listener, EventOID eventId) {
        super(descriptor, unit, type, owner, location, listener, eventId, new ColumnInfo[] {Attributes2.EVENT});
    }

    /** The event state last read. */
    public int getEventState() {
        return getInt(Attributes2.EVENT);
    }

    public void setInterval(int rate) {
        setRate(rate);
    }

    public void setUpdateInterval(int rate) {
        setRate(rate);
    }
}
