/*
 * Derives a status for each port and location of a unit from polled port attributes. A
 * SensorController polls four columns per port and calls activateService through ReportCallback.
 * That method refreshes the port locator, seeds every known component location as NORMAL, then
 * computes a StatusType for each polled port from its slot status, contents and two alarm sources,
 * and writes port types back to the locator. It rebuilds the component list and pending state map,
 * compares both with the previous pass, marks data valid and fires a change only if either
 * differs; getMeasurement reads the pending map.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.GroupKind;
import unnamed.EditableItemSource;
import unnamed.Preconditions;
import unnamed.DefaultPortLocator;
import unnamed.Owner;
import unnamed.TextFormatter;
import unnamed.PlugInSlotStatus;
import unnamed.ColumnInfo;
import unnamed.Status;
import unnamed.Attributes2;
import unnamed.AlarmSource;
import unnamed.SensorController;
import unnamed.StatusType;

import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ActivatableModel;

public final class PortStatusModel extends ActivatableModel implements wmt.common.sensormodels.MeasurementSource {
    private final SensorController pollGroup;

    /**
     * Working map filled during one activateService pass and copied into pendingStates at its end.
     */
    private final Map locationStates;
    private final wmt.common.framework.PortLocator locationSource;
    private wmt.common.framework.PhysicalComponent[] locations;
    /**
     * Latest completed pass, read by getMeasurement; committedStates holds the pass before it and
     * serves only for change detection.
     */
    private final Map pendingStates;
    private final Map committedStates;
    private final EditableItemSource serviceInfo;
    /**
     * Index from location to component, rebuilt on every pass.
     */
    private final Map locationsByAddress;

    public PortStatusModel(ServiceDescriptor serviceSource,
                                        EditableItemSource locationSource,
                                        Owner source,
                                        wmt.common.framework.Changeable observer,
                                        TextFormatter formatter) {
        super(serviceSource);
        locationStates = new HashMap();
        locations = new wmt.common.framework.PhysicalComponent[0];
        pendingStates = new HashMap();
        committedStates = new HashMap();
        locationsByAddress = new HashMap();

        // Only locationSource and formatter are checked here; source and observer are passed to
        // the controller as given.
        Preconditions.checkNoNulls(locationSource, formatter);

        pollGroup = new SensorController(source, observer,
                                                  new ColumnInfo[] { Attributes2.PORT_CONTENTS, Attributes2.PORT_SLOT_STATUS, Attributes2.PORT_ALARM_SOURCE_1, Attributes2.PORT_ALARM_SOURCE_2 },
                                                  new ReportCallback(this));
        pollGroup.setRestartRequested(true);
        // The stored locator is a DefaultPortLocator built from formatter and source, while the
        // locationSource argument is kept as serviceInfo and supplies the group kind.
        this.locationSource = new DefaultPortLocator(formatter, source);
        serviceInfo = locationSource;

        addServiceDependencies(serviceInfo);
    }

    protected final void onRateChanged(int poll) {
        // The controller's sample count comes from getRate, not from the poll argument.
        pollGroup.setSampleCount(getRate());
    }

    protected final void onValidityChanged(boolean enabled) {
        pollGroup.setEnabled(enabled);
    }

    protected final void startActivity() {
        pollGroup.start();
    }

    protected final void stopActivity() {
        pollGroup.stop();
    }

    public final void activateService() {
        // Until the controller reports ready, the pass is skipped and all maps keep their previous
        // contents.
        if (!pollGroup.isReady()) {
            return;
        }

        locationSource.update(currentGroupKind());
        final wmt.common.framework.PhysicalComponent[] updated = locationSource.getComponents();
        locationStates.clear();
        for (int i = 0; i < updated.length; ++i) {
            // Every known component starts as NORMAL, so locations without a polled port still
            // have a state.
            locationStates.put(updated[i].getPhysicalLocation(), StatusType.NORMAL);
        }

        for (int i = 0; i < pollGroup.getValueCount(); ++i) {
            try {
                // Value indexes start at 0 and ports at 1, so index 0 is port 1.
                wmt.common.framework.PhysicalLocation address = locationSource.getPortLocation(currentGroupKind(), i + 1);
                // If a code or location lookup throws IllegalArgumentException, only this port is
                // skipped; entries written earlier in the pass stay.
                PlugInSlotStatus component = PlugInSlotStatus.forCode(((Number)pollGroup.readValue(i, Attributes2.PORT_SLOT_STATUS)).intValue());
                Status status = Status.forCode(((Number)pollGroup.readValue(i, Attributes2.PORT_CONTENTS)).intValue());
                AlarmSource firstAlarm = AlarmSource.forCode(((Number)pollGroup.readValue(i, Attributes2.PORT_ALARM_SOURCE_1)).intValue()),
                                secondAlarm = AlarmSource.forCode(((Number)pollGroup.readValue(i, Attributes2.PORT_ALARM_SOURCE_2)).intValue());

                // A MISSING slot forces the contents to EMPTY, which also skips
                // applyLocationSetting below.
                if (component == PlugInSlotStatus.MISSING) {
                    status = Status.EMPTY;
                }

                // The port state is derived from the slot status and, for monitored ports, from the alarm sources.
                if (wmt.common.app.ResourceType.isSimulated()) {
                    // In simulated mode both alarms are treated as NONE before any state is
                    // derived from them.
                    firstAlarm = secondAlarm = AlarmSource.NONE;
                }

                // Dual components also get separate entries for their first and second sides, each
                // from its own alarm.
                if (status.getComponentType().isDual()) {
                    locationStates.put(address.withSide(wmt.common.framework.Side.FIRST), StatusType.fromAlarm(firstAlarm));
                    locationStates.put(address.withSide(wmt.common.framework.Side.SECOND), StatusType.fromAlarm(secondAlarm));
                }

                StatusType portState;
                // Only a monitored port in an OK slot takes its state from alarms; for a dual
                // component the first alarm is used only if it outranks the second, so a tie uses
                // the second. Every other case uses the slot status.
                if (status.isMonitored()) {
                    if (component == PlugInSlotStatus.OK) {
                        if (status.getComponentType().isDual()) {
                            if (firstAlarm.outranks(secondAlarm)) {
                                portState = StatusType.fromAlarm(firstAlarm);
                            } else {
                                portState = StatusType.fromAlarm(secondAlarm);
                            }
                        } else {
                            portState = StatusType.fromAlarm(firstAlarm);
                        }
                    } else {
                        portState = StatusType.fromSlotStatus(component);
                    }
                } else {
                    portState = StatusType.fromSlotStatus(component);
                }

                locationStates.put(address, portState);

                // Non-empty ports push their component type into the locator for this port number.
                if (status != Status.EMPTY) {
                    applyLocationSetting(status, i + 1);
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
        }

        // Components are read again after port types were applied, so the list reflects this pass.
        final wmt.common.framework.PhysicalComponent[] dStakeRefs =
            locationSource.getComponents();
        final wmt.common.framework.PhysicalComponent[] dJacketRefs = locations;

        Preconditions.checkNoNulls(dStakeRefs, false);
        locations = dStakeRefs;

        locationsByAddress.clear();
        for (int i = 0; i < dStakeRefs.length; ++i) {
            wmt.common.framework.PhysicalComponent node = dStakeRefs[i];
            locationsByAddress.put(node.getPhysicalLocation(), node);
        }

        // modelChanged is true when the two component arrays differ in length or in any element by
        // equals.
        boolean valuesChanged = false,
                modelChanged = !Arrays.equals(dStakeRefs, dJacketRefs);

        // Earlier pending states replace committedStates before pendingStates is rebuilt
        // from this pass; valuesChanged compares the two.
        committedStates.clear();
        committedStates.putAll(pendingStates);
        pendingStates.clear();
        for (Iterator it = locationStates.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();

            wmt.common.framework.PhysicalLocation key = (wmt.common.framework.PhysicalLocation)entry.getKey();
            StatusType value = (StatusType)entry.getValue();

            // Null keys or states are rejected before they reach pendingStates.
            Preconditions.checkNoNulls(key, value);
            pendingStates.put(key, value);
        }
        // Example: a port moving from NORMAL to an alarm-derived state makes the maps differ, so
        // valuesChanged is true.
        valuesChanged = !pendingStates.equals(committedStates);

        // Data is marked valid on every completed pass, but listeners hear only of passes where
        // components or states changed.
        markDataValid();
        if (modelChanged || valuesChanged) {
            fireDataChanged();
        }
    }

    /**
     * Failures while setting a port type are ignored, so one bad port does not stop the pass.
     */
    private void applyLocationSetting(Status status, int portNumber) {
        try {
            wmt.common.framework.ComponentType description = status.getComponentType();
            locationSource.setPortType(currentGroupKind(), description, portNumber);
        }
        catch (Exception e) {
        }
    }

    public final StatusType getMeasurement(wmt.common.framework.PhysicalLocation location) {
        Preconditions.checkNotNull(location);

        // Checks the exact location, then its parent once; with neither present, or before the
        // first pass, the result is UNKNOWN.
        StatusType state = (StatusType)pendingStates.get(location);
        if ((state == null) && location.hasParent()) {
            wmt.common.framework.PhysicalLocation key = location.getParent();
            state = (StatusType)pendingStates.get(key);
        }

        if (state != null) {
            return state;
        }

        return StatusType.UNKNOWN;
    }

    protected final void onRenewServiceInformation() {
        renewService();
    }

    private GroupKind currentGroupKind() {
        // The group kind is read from the service definition on every call.
        return serviceInfo.getDefinition().getItem();
    }
}
