/*
 * Exposes the unit's LENGTH column as an integer distance: the constructor hands the superclass
 * that one column to poll, and getDistance reads back the value it holds.
 */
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

/** The DISTANCE_SENSOR model: the measured length (distance) of the unit's link, polled. */
public final class DistanceSensorModel extends UnitSensor {
    public DistanceSensorModel(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                               Changeable location, ValidatableModel listener, EventOID eventId) {
        // The one-entry column array fixes what is polled for this unit.
        super(descriptor, unit, type, owner, location, listener, eventId, new ColumnInfo[] {Attributes2.LENGTH});
    }

    public int getDistance() {
        return getInt(Attributes2.LENGTH);
    }
}
