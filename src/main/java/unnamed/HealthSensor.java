package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.SensorModel;

/**
 * The HEALTH_SENSOR model of the node controller: at its location the unit is healthy while it is
 * available and neither faulted nor checking; the health alarm is defined under the event OID of
 * its platform generation. It changes with the physical status and the sensor model.
 */
public abstract class HealthSensor extends ServiceComponentBase {
    private final Registry definitions;
    private final PhysicalStatusModel status;
    private final PhysicalLocation location;
    private final ConfigurableComponent device;
    private final EventOID healthOid;

    protected HealthSensor(String name, Registry definitions, SensorModel sensorModel, PhysicalStatusModel status,
                           PhysicalLocation location, ConfigurableComponent device, ServiceDescriptor descriptor, String oid) {
        super(descriptor);
        Preconditions.checkNoNulls(definitions, status, location, device);
        this.definitions = definitions;
        this.status = status;
        this.location = location;
        this.device = device;
        this.healthOid = new EventOID(oid);
        addServiceDependencies(definitions);
        addServiceDependencies(status);
        addMonitoredModel(status);
        addMonitoredModel(sensorModel, true);
    }

    public boolean isHealthy() {
        return status.isAvailable(location) && !status.isFaulted(location) && !status.isChecking(location);
    }

    /** The definition of the health alarm; null when the definitions hold none. */
    public EventDefinition getHealthDefinition() {
        return definitions.findDefinition(healthOid);
    }

    public ConfigurableComponent getDevice() {
        return device;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
