package wmt.common.framework;

/**
 * Status queries for one physical location. LogicalComponent asks only about its primary location.
 */
public interface PhysicalStatusModel extends ServiceInterface {

	boolean isAvailable(PhysicalLocation physicalLocation);

	boolean hasAlarmStatus(PhysicalLocation physicalLocation);

	boolean isFaulted(PhysicalLocation physicalLocation);

	boolean isChecking(PhysicalLocation physicalLocation);

	AvailabilityDetails getStatusDetails(PhysicalLocation physicalLocation);

	/** Whether a unit is fitted at the location (LinkComponent: each side of a type C card). */
	default boolean contains(PhysicalLocation physicalLocation) {
		return isAvailable(physicalLocation);
	}

	/** LinkComponent's name for getStatusDetails. */
	default AvailabilityDetails getAvailability(PhysicalLocation physicalLocation) {
		return getStatusDetails(physicalLocation);
	}

}
