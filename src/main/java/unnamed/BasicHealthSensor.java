package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.SensorModel;

/** The health sensor of a standard (7.3) platform. */
public final class BasicHealthSensor extends HealthSensor {
    public BasicHealthSensor(String name, Registry definitions, SensorModel sensorModel, PhysicalStatusModel status,
                            PhysicalLocation location, ConfigurableComponent device, ServiceDescriptor descriptor) {
        // Callers cannot choose this string; only the other seven arguments vary between
        // instances.
        super(name, definitions, sensorModel, status, location, device, descriptor, "7.3.1.1");
    }
}
