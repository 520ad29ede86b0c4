package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.SensorModel;

/** The health sensor of a new-generation (7.4) platform. */
public final class ExtendedHealthSensor extends HealthSensor {
    public ExtendedHealthSensor(String name, Registry definitions, SensorModel sensorModel, PhysicalStatusModel status,
                            PhysicalLocation location, ConfigurableComponent device, ServiceDescriptor descriptor) {
        // The fixed string is the only thing this class sets; all behaviour comes from
        // HealthSensor.
        super(name, definitions, sensorModel, status, location, device, descriptor, "7.4.1.1");
    }
}
