/*
 * Polls the terminal's slot presence and slot status through the owner's data service, using
 * PolledSensor's owner constructor, and exposes each as an int for EquipmentStatus.
 */
package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.Owner;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.EquipmentStatus;

/**
 * The EQUIPMENT_SENSOR model: the presence and status of the terminal's slots.
 */
public final class EquipmentSensor extends PolledSensor implements EquipmentStatus {
    public EquipmentSensor(Owner owner, Changeable location, Changeable scheduler, ServiceDescriptor descriptor) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.SLOT_PRESENCE, Attributes2.SLOT_STATUS
        });
    }

    /**
     * Gives 0 until a poll has stored a value, and also when the value is neither a Number nor
     * parses as an integer.
     */
    public int getSlotPresence() {
        return getInt(Attributes2.SLOT_PRESENCE);
    }

    public int getSlotStatus() {
        return getInt(Attributes2.SLOT_STATUS);
    }
}
