package unnamed;

import wmt.common.framework.ServiceDescriptor;
import wmt.radiodist.sensormodels.PolledSensor;

/** The PROTECTION_GROUP model: the circuit type of the terminal's protection group, polled. */
public final class ProtectionGroupService extends PolledSensor implements ProtectionGroupSource {
    public ProtectionGroupService(ServiceDescriptor descriptor, Owner owner) {
        super(descriptor, owner, new DefaultLocationProvider(), new ColumnInfo[] {Attributes2.circuitType});
    }

    /** Null until a known circuit type is read. */
    public CircuitType getGroup() {
        return (CircuitType) EncodedEnum.getEnumerationEntry(CircuitType.class, getInt(Attributes2.circuitType));
    }
}
