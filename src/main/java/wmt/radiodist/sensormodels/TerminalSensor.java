package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.GroupKind;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

/**
 * The TERMINAL_SENSOR model: the terminal's type code and details, polled for the unit kind and
 * component type it was built for, with the event OID of the terminal's alarms.
 */
public final class TerminalSensor extends PolledSensor {
    private final GroupKind unit;
    private final ComponentType type;
    private final ValueListener listener;
    private final EventOID eventId;

    public TerminalSensor(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                          Changeable location, ValueListener listener, EventOID eventId) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.TERMINAL, Attributes2.TERMINAL_DETAILS
        });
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

    public ValueListener getListener() {
        return listener;
    }

    public int getTerminalType() {
        return getInt(Attributes2.TERMINAL);
    }

    public String getDetails() {
        return getString(Attributes2.TERMINAL_DETAILS);
    }
}
