/*
 * Collects the protection status, the radio protection selection, the problems, the item status
 * and the protection group into one service component, together with an extra service interface
 * and view options. Six sources become dependencies and monitored models. The extra one alone uses
 * the (false, true) and true flags, and it has no field or getter. The view options are held only
 * for their getter and are not monitored, so changing them notifies no one. Any monitored change
 * is relayed unchanged to this component's listeners.
 */
package wmt.common.components;

import unnamed.ProblemSource;
import unnamed.ProtectionGroupSource;
import unnamed.TripleSelectionModel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.ServiceManager;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.ProtectionStatus;

/**
 * The PROTECTION_OVERVIEW model: the protection status, the radio protection selection, the
 * problems, the item status and the protection group, taken together; it changes with any of them.
 * The fifth source is optional (the factory gives none).
 */
public final class ProtectionOverviewModel extends ServiceComponentBase {
    private final ProtectionStatus status;
    private final TripleSelectionModel radioProtection;
    private final ProblemSource problems;
    private final MeasurementSource items;
    private final ProtectionGroupSource group;
    private final DefaultViewOptions options;

    public ProtectionOverviewModel(ServiceDescriptor descriptor, ServiceManager manager, ProtectionStatus status,
                                   TripleSelectionModel radioProtection, ServiceInterface extra, ProblemSource problems,
                                   MeasurementSource items, DefaultViewOptions options, ProtectionGroupSource group) {
        super(descriptor);
        this.status = status;
        this.radioProtection = radioProtection;
        this.problems = problems;
        this.items = items;
        this.group = group;
        this.options = options;
        addServiceDependencies(status);
        addServiceDependencies(radioProtection);
        // extra is registered with flags the other five sources do not get, and it is not stored
        // in a field.
        addServiceDependencies(extra, false, true);
        addServiceDependencies(problems);
        addServiceDependencies(items);
        addServiceDependencies(group);
        addMonitoredModel(status);
        addMonitoredModel(radioProtection);
        addMonitoredModel(extra, true);
        addMonitoredModel(problems);
        addMonitoredModel(items);
        addMonitoredModel(group);
    }

    public ProtectionStatus getStatus() {
        return status;
    }

    public TripleSelectionModel getRadioProtection() {
        return radioProtection;
    }

    public ProblemSource getProblems() {
        return problems;
    }

    public MeasurementSource getItems() {
        return items;
    }

    public ProtectionGroupSource getGroup() {
        return group;
    }

    public DefaultViewOptions getOptions() {
        return options;
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        // Relays every change the same way, whichever of the six sources it came from.
        notifyModelChangeListeners();
    }
}
