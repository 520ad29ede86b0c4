package wmt.radiodist.sensormodels;

import unnamed.ColumnInfo;
import unnamed.GroupKind;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ValidatableModel;

/**
 * A polled sensor of one unit, as the factories build them: for the unit kind and component type
 * it was built for, with the event OID of its alarms and the model it reports beside.
 */
public abstract class UnitSensor extends PolledSensor {
    private final GroupKind unit;
    private final ComponentType type;
    private final ValidatableModel listener;
    private final EventOID eventId;

    protected UnitSensor(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                         Changeable location, ValidatableModel listener, EventOID eventId, ColumnInfo[] columns) {
        super(descriptor, owner, location, columns);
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
}
