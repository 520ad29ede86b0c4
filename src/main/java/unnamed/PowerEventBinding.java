/*
 * Extends ServiceNode so that initialization also registers three alarm sources at index 0. Each
 * source is fed by an event source for one fixed EventOID: the power-up event raises a
 * configuration problem, the modulation event a system warning, and the power-down event
 * diagnostics active.
 */
package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class PowerEventBinding extends ServiceNode {

    private static final EventOID powerUpEvent = new EventOID("7.4.1.5.2");
    private static final EventOID powerDownEvent = new EventOID(
            "7.4.1.5.3");
    private static final EventOID modulationEvent = new EventOID(
            "7.4.1.5.1.2");

    public PowerEventBinding(String name, Registry registry,
            ValueListener listener, PhysicalStatusModel status,
            PhysicalLocation location, ConfigurableComponent configurable,
            ServiceDescriptor descriptor) {
        super(name, registry, listener, status, location, configurable,
                descriptor);
    }

    protected final void initialize() {
        // Called first, so the alarm sources are added on top of whatever the superclass
        // initialization sets up.
        super.initialize();
        addAlarmSource(0, AlarmType.configurationProblem,
                eventSource(powerUpEvent, false));
        addAlarmSource(0, AlarmType.systemWarning, eventSource(modulationEvent, false));
        addAlarmSource(0, AlarmType.diagnosticsActive,
                eventSource(powerDownEvent, false));
    }
}
