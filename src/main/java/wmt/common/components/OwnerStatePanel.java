/*
 * Groups an owner state, a unit status sensor and a readiness check into one service component,
 * together with the commander that issues owner-state commands. Any change in the three monitored
 * models is passed straight on to this component's own model-change listeners. The command URL is
 * given as null whenever readiness reports that it is unavailable.
 */
package wmt.common.components;

import unnamed.OwnerStateCommander;
import unnamed.ReadinessCheck;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.OwnerState;
import wmt.radiodist.sensormodels.UnitStatusSensor;

/**
 * The OWNER_STATE_PANEL model: the owner state and the units beside the commander that changes it;
 * commands are offered only while the readiness check passes.
 */
public final class OwnerStatePanel extends ServiceComponentBase {
    private final OwnerStateCommander commander;
    private final OwnerState state;
    private final UnitStatusSensor units;
    private final ReadinessCheck readiness;

    public OwnerStatePanel(ServiceDescriptor descriptor, OwnerStateCommander commander, OwnerState state,
                           UnitStatusSensor units, ReadinessCheck readiness) {
        super(descriptor);
        this.commander = commander;
        this.state = state;
        this.units = units;
        this.readiness = readiness;
        // Only the commander, state and units become service dependencies; the readiness check is
        // monitored for changes but is not a dependency.
        addServiceDependencies(commander);
        addServiceDependencies(state);
        addServiceDependencies(units);
        addMonitoredModel(state);
        addMonitoredModel(units);
        addMonitoredModel(readiness);
    }

    public OwnerState getState() {
        return state;
    }

    public UnitStatusSensor getUnits() {
        return units;
    }

    public String getCommandUrl(String command) {
        // Gives null rather than the commander's URL while readiness.isAvailable() is false, and
        // asks the commander for the URL only when it is true.
        return readiness.isAvailable() ? commander.getCommandUrl(command) : null;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
