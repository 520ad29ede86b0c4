/*
 * Polls the capacity and modulation codes of a primary and a secondary radio path and offers them
 * as licences. getOutputs builds two PathLicense objects, primary first, each decoded from its
 * pair of columns. A code that matches no known capacity or modulation becomes UNKNOWN instead of
 * null.
 */
package wmt.radiodist.sensormodels;

import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.EncodedEnum;
import unnamed.ModemCapacity;
import unnamed.ModulationType;
import unnamed.Owner;
import unnamed.PathLicense;

import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.OutputSource;

/** The RADIO_STATE_SENSOR model: the capacity and modulation each radio path runs at. */
public final class RadioStateSensor extends PolledSensor implements OutputSource {
    public RadioStateSensor(ServiceDescriptor descriptor, Owner owner, Changeable location) {
        super(descriptor, owner, location, new ColumnInfo[] {
            Attributes2.PRIMARY_CAPACITY, Attributes2.PRIMARY_MODULATION,
            Attributes2.SECONDARY_CAPACITY, Attributes2.SECONDARY_MODULATION
        });
    }

    /**
     * A new array is built on each call from the latest polled values, at index 0 the primary path
     * and at index 1 the secondary.
     */
    public PathLicense[] getOutputs() {
        return new PathLicense[] {
            path(Attributes2.PRIMARY_CAPACITY, Attributes2.PRIMARY_MODULATION),
            path(Attributes2.SECONDARY_CAPACITY, Attributes2.SECONDARY_MODULATION)
        };
    }

    private PathLicense path(ColumnInfo capacity, ColumnInfo modulation) {
        ModemCapacity bandwidth = ModemCapacity.forCode(getInt(capacity));
        ModulationType type = (ModulationType) EncodedEnum.getEnumerationEntry(ModulationType.class, getInt(modulation));
        // Either half that fails to decode falls back to UNKNOWN on its own, so a licence may pair
        // a known capacity with an unknown modulation.
        return new PathLicense(bandwidth == null ? ModemCapacity.UNKNOWN : bandwidth, type == null ? ModulationType.UNKNOWN : type);
    }
}
