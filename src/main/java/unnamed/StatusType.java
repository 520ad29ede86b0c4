package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import wmt.common.framework.AvailabilityDetails;

/**
 * One instance per status source, registered in byKey on construction. The predicates compare by
 * identity, which relies on this.
 */
public final class StatusType
	implements AvailabilityDetails
{
	/**
	 * Must be declared before the instances, because static fields initialise in text order and
	 * the constructor writes to this map.
	 */
	private static final Map byKey = new HashMap();

	private static StatusType checkingStatus = new StatusType(PlugInSlotStatus.CHECKING);
	public static final StatusType okStatus = new StatusType(PlugInSlotStatus.OK);
	private static StatusType missingStatus = new StatusType(PlugInSlotStatus.MISSING);
	private static StatusType mismatchStatus = new StatusType(PlugInSlotStatus.MISMATCH);

	static
	{
		// registered for lookup only
		new StatusType(PlugInSlotStatus.UNEXPECTED);
		new StatusType(PathStatus.NONE);
		new StatusType(PathStatus.ACTIVE);
		new StatusType(PathStatus.STANDBY);
		new StatusType(PathStatus.FAULT);
	}

	private static StatusType invalidSettingsStatus = new StatusType(PlugInSlotStatus.INVALID_SETTINGS);
	private static StatusType incompatibleHwSwStatus = new StatusType(PlugInSlotStatus.INCOMPATIBLE_HW_SW);
	private static StatusType incompatibleStatus = new StatusType(PlugInSlotStatus.INCOMPATIBLE);
	private static StatusType idleAlarm = new StatusType(AlarmSource.IDLE);
	private static StatusType clearAlarm = new StatusType(AlarmSource.CLEAR);
	private static StatusType faultAlarm = new StatusType(AlarmSource.FAULT);
	public static final StatusType normalAlarm = new StatusType(AlarmSource.NORMAL);
	private static StatusType warningAlarm = new StatusType(AlarmSource.WARNING);
	public static final StatusType generalStatus = new StatusType(GeneralStatusSource.DEFAULT);
	/** Other names the callers use: NONE is the general status, NORMAL the normal alarm. */
	public static final StatusType NONE = generalStatus;
	public static final StatusType NORMAL = normalAlarm;
	/** The status of an endpoint whose module is missing: it takes no part. */
	public static final StatusType INACTIVE = missingStatus;
	/** Nothing known about a location: the general status. */
	public static final StatusType UNKNOWN = generalStatus;
	
	/** The status a unit reports about itself (incompatible with the terminal). */
	public static final StatusType REPORTED = incompatibleStatus;
	/** A unit fitted and running with no alarm (ServiceStateModel): the normal state. */
	public static final StatusType READY = normalAlarm;

	private final String name;
	private final String description;
	private Icon icon;
	private final StatusSourceType source;

	private StatusType(StatusSourceType source) {
		this.source = source;
		Preconditions.checkNoNulls(source);
		name = source.getName();
		description = source.getDescription();
		icon = source.getIcon();
		Preconditions.checkNoNulls(source, this);
		// A second instance for the same source replaces the first in the lookup.
		byKey.put(source, this);
	}
	
	public final String getName()
	{
		return name;
	}
	
	public final String getDescription()
	{
		return description;
	}

	public final String getLabel()
	{
		return name;
	}

	/**
	 * A status the unit reports about itself rather than one found by comparing the expected and
	 * fitted components: incompatible hardware or software, or invalid settings.
	 */
	public final boolean isReported()
	{
		return isAcknowledgeable() || this == incompatibleHwSwStatus;
	}

	public final String getText()
	{
		return name;
	}
	
	public final Icon getIcon()
	{
		return icon;
	}

	/**
	 * Throws for an unregistered source instead of returning null.
	 */
	public final static StatusType fromSource(StatusSourceType source)
	{
		StatusType lookup = (StatusType)byKey.get(source);
		if (lookup == null) {
			throw new IllegalArgumentException((new StringBuffer("Unknown status source: ")).append(source).append("!").toString());
		} else {
			return lookup;
		}
	}
	
	public final static StatusType fromAlarm(AlarmSource alarm)
	{
		return fromSource(alarm);
	}

	public final static StatusType fromSlotStatus(PlugInSlotStatus status)
	{
		return fromSource(status);
	}

	/**
	 * The groups overlap, so clearAlarm is both healthy and active.
	 */
	public final boolean isHealthy() 
	{
		return this == checkingStatus || this == clearAlarm || this == idleAlarm;		
	}

	/** A unit is at the location: any status but missing. */
	public final boolean isPresent()
	{
		return this != missingStatus;
	}

	public final boolean isNormalOrAlt() 
	{
		return this == okStatus || this == normalAlarm;		
	}

	/** The status as a truth value (ConfigSnapshot): normal, as ComponentStatus reads a resolved context's status. */
	public final boolean getValue()
	{
		return isNormalOrAlt();
	}

	public final boolean isFault()
	{
		return this == missingStatus || this == mismatchStatus || this == faultAlarm || this == incompatibleHwSwStatus;
	}

	public final boolean isActive()
	{
		return this == okStatus || this == normalAlarm || this == faultAlarm || this == clearAlarm || this == idleAlarm || this == warningAlarm;
	}

	public final boolean isAcknowledgeable()
	{
		return this == incompatibleStatus || this == invalidSettingsStatus;
	}
	
	public final String toString()
	{
		return (new StringBuffer()).append(name).append(" (").append(description).append(")").toString();
	}
	
	/** No status (the general one): nothing fitted or reported. */
	public final boolean isEmpty()
	{
		return this == generalStatus;
	}

	/** Faults and warnings: the statuses that need attention. */
	public final boolean isAlarmed()
	{
		return isFault() || this == warningAlarm;
	}

	public final boolean isDegraded()
	{
		return isAlarmed();
	}

	public final boolean isNonFaultAlarm()
	{
		// True for every alarm-source status except faultAlarm, including warning and normal.
		return source instanceof AlarmSource && this != faultAlarm;
	}
}
