/*
 * An abstract alarm-monitored service for a physical module with a status model, a location and a
 * controller. The constructor checks those three with Preconditions.checkNoNulls. It then
 * registers the status model both as a service dependency and as a monitored model. initialize
 * adds handlers for the plug-in incorrect, checking plug-in and module failure alarms after the
 * superclass has initialized.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public abstract class ServiceNode extends MonitoredAlarmService {
    final PhysicalStatusModel serviceModel;
    final PhysicalLocation channelModel;
    final ConfigurableComponent controller;

    public ServiceNode(String nameID, Registry registry, ValueListener source, PhysicalStatusModel serviceModel,
            PhysicalLocation location, ConfigurableComponent controller, ServiceDescriptor descriptor) {
        super(nameID, registry, source, descriptor);
        Preconditions.checkNoNulls(serviceModel, location, controller);
        this.serviceModel = serviceModel;
        channelModel = location;
        this.controller = controller;
        addServiceDependencies(this.serviceModel);
        addMonitoredModel(this.serviceModel);
    }

    protected void initialize() {
        super.initialize();
        registerAlarm(0, AlarmType.plugInIncorrect, new PlugInIncorrectHandler(this));
        registerAlarm(0, AlarmType.checkingPlugIn, new CheckingPlugInHandler(this));
        registerAlarm(0, AlarmType.moduleFailure, new ModuleFailureHandler(this));
    }
}
