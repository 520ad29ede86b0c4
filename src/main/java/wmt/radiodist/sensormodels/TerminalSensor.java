/*
 * Polls the TERMINAL and TERMINAL_DETAILS columns through the UnitSensor and PolledSensor base,
 * then reads them back as the terminal's integer type code and its detail text.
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

/** The TERMINAL_SENSOR model: the terminal's type code and details, polled. */
public final class TerminalSensor extends UnitSensor {
    public TerminalSensor(ServiceDescriptor descriptor, GroupKind unit, ComponentType type, Owner owner,
                          Changeable location, ValidatableModel listener, EventOID eventId) {
        // These two columns are the only ones polled, and the getters below read them by the same
        // keys.
        super(descriptor, unit, type, owner, location, listener, eventId, new ColumnInfo[] {
            Attributes2.TERMINAL, Attributes2.TERMINAL_DETAILS
        });
    }

    /**
     * Returns the TERMINAL column's polled value as an int.
     */
    public int getTerminalType() {
        return getInt(Attributes2.TERMINAL);
    }

    public String getDetails() {
        return getString(Attributes2.TERMINAL_DETAILS);
    }
}
