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
public final class EventSensorModel extends PolledSensor {
    private final GroupKind unit;
    private final ComponentType type;
    private final ValidatableModel listener;
    private final EventOID eventId;

    public EventSensorModel(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                            Changeable location, ValidatableModel listener, EventOID eventId) {
        super(descriptor, owner, location, new ColumnInfo[] {Attributes2.EVENT});
        this.unit = unit;
        this.type = type;
        this.listener = listener;
        this.eventId = eventId;
    }

    public GroupKind getUnit() {
        return unit;
    }

    public ComponentType getType() {
        return type;
    }

    public EventOID getEventId() {
        return eventId;
    }

    public ValidatableModel getListener() {
        return listener;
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
