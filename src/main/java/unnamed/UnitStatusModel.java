package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.AvailabilityDetails;
import wmt.common.framework.AvailabilityInfo;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PHYSICAL_STATUS model: whether a unit is fitted at a location, as the key info reads the
 * units the terminal detects (the node controller, and the unit of each slot). A detected unit
 * reports its alarms; a location without one is "Removed". It changes with the key info.
 */
public final class UnitStatusModel extends ServiceComponentBase implements PhysicalStatusModel {
    private final KeyInfoModel units;

    public UnitStatusModel(ServiceDescriptor descriptor, KeyInfoModel units) {
        super(descriptor);
        Preconditions.checkNoNulls(units);
        this.units = units;
        addServiceDependencies(units);
        addMonitoredModel(units);
    }

    public boolean isAvailable(PhysicalLocation location) {
        PhysicalComponent controller = units.getController();
        return units.getSlotState(location) != null
            || (controller != null && controller.getPhysicalLocation().equals(location));
    }

    public boolean hasAlarmStatus(PhysicalLocation location) {
        return isAvailable(location);
    }

    /** The key info holds the units the terminal detects, none of them failed. */
    public boolean isFaulted(PhysicalLocation location) {
        return false;
    }

    /** A detected unit's check is over. */
    public boolean isChecking(PhysicalLocation location) {
        return false;
    }

    public AvailabilityDetails getStatusDetails(PhysicalLocation location) {
        return new AvailabilityInfo(null, isAvailable(location) ? "Fitted" : "Removed");
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }
}
