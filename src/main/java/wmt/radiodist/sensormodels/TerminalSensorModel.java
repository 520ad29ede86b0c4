package wmt.radiodist.sensormodels;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Target;
import wmt.common.sensormodels.PortResolver;
import wmt.common.sensormodels.SensorModel;
import wmt.common.sensormodels.SensorModelSource;
import wmt.common.sensormodels.TimestampRange;
import wmt.common.sensormodels.UnitInfo;
import wmt.common.sensormodels.UnitStatus;

/**
 * The SENSOR_MODEL model: the terminal's fitted units and their software, as its unit status
 * sensor reads them. The terminal's own software (ComponentContext.TERMINAL) is its node
 * controller card's, as the About screen shows it and a restore compares it.
 */
public final class TerminalSensorModel extends ServiceComponentBase implements PortResolver, SensorModelSource, SensorModel {
    private final UnitStatus units;

    public TerminalSensorModel(ServiceDescriptor descriptor, UnitStatus units) {
        super(descriptor);
        this.units = units;
        addServiceDependencies(units);
        addMonitoredModel(units);
    }

    public PhysicalComponent[] getPorts() {
        return units.getPorts();
    }

    public TimestampRange getPortStatus(PhysicalComponent port) {
        return units.getPortStatus(port);
    }

    public TimestampRange getPortConfig(PhysicalComponent port) {
        return units.getPortConfig(port);
    }

    public Target getSource() {
        return units.getSource();
    }

    public SensorModel getSensorModel() {
        return this;
    }

    /** TERMINAL gives the node controller card's software; other contexts, and a terminal without one, fail. */
    public UnitInfo getComponent(ComponentContext context) {
        PhysicalComponent[] ports = getPorts();
        for (int i = 0; context == ComponentContext.TERMINAL && i < ports.length; i++) {
            if (ports[i].getType() == ComponentType.NODE_CONTROLLER_CARD) {
                TimestampRange versions = getPortStatus(ports[i]);
                return () -> versions;
            }
        }
        throw new IllegalArgumentException("No unit at " + context);
    }

    /** The unit status tells nothing of the Ethernet, so it is not taken as enabled. */
    public boolean isEthernetEnabled() {
        return false;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
