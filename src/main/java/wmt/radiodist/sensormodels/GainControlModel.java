/*
 * Exposes the unit's gain level and gain status as ints: the constructor hands the superclass both
 * columns, and each getter reads back the value held for its column.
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

/** The GAIN_CONTROL model: the unit's gain level and gain status, polled. */
public final class GainControlModel extends UnitSensor {
    public GainControlModel(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                            Changeable location, ValidatableModel listener, EventOID eventId) {
        // The column order sets which column a state selection of 0 or 1 refers to.
        super(descriptor, unit, type, owner, location, listener, eventId, new ColumnInfo[] {
            Attributes2.GAIN_LEVEL, Attributes2.GAIN_STATUS
        });
    }

    public int getGainLevel() {
        return getInt(Attributes2.GAIN_LEVEL);
    }

    /**
     * Reads the GAIN_STATUS column, independent of the level read above.
     */
    public int getGainStatus() {
        return getInt(Attributes2.GAIN_STATUS);
    }
}
