/*
 * Holds the ring wrap settings for a monitored model: wrap mode, unwrap mode, unwrap duration and
 * unwrap time of day, all collected in one ManagedObjectList built with a TargetForwarder on this
 * object. The constructor declares the time source and the monitored model as service dependencies
 * and monitors the model. Change events from that model are passed on to this service's listeners.
 * The accessors map onto the managed values: getSchedule reads the wrap mode, getRange the unwrap
 * mode, getFilter the duration adapter and getHandler the time of day.
 */
package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.MonitoringServiceBase;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.Filter;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

/** 
 * This model provides handling and guidliness for unwrapping a ring.
 */
public final class RingWrapSettings extends MonitoringServiceBase implements Settings
{
	static final int[] DURATION_OPTIONS = { 10, 60, 300, 600};

	private final ManagedObjectList settings;
	private final ManagedEnumeration wrapMode = new ManagedEnumeration(RingWrapMode2.WRAP_MODE_TYPE, "Ring Wrap Mode", 
		Attributes2.RING_WRAP_MODE, new VersionNumber(0), RingWrapMode2.NORMAL);
	private final ManagedEnumeration unwrapMode = new ManagedEnumeration(RingWrapMode.mode, "Ring Unwrap Mode", 
		Attributes2.RING_UNWRAP_MODE, new VersionNumber(0), RingWrapMode.NORMAL);
	private final ManagedIntegerValue unwrapDuration = new ManagedIntegerValue("Ring Unwrap Duration", Attributes2.RING_UNWRAP_DURATION, new VersionNumber(0), 300, 10, 1200);
	private final DateTimeValue unwrapTimeOfDay;
	private final RangeSettingAdapter unwrapDurationView;

	private final ProtectionType ringType;
	private final IndexedModel monitoredModel;
	
	public RingWrapSettings(ServiceDescriptor serviceDesc, DateAndTimeValueInterface curTime, ProtectionType ringType, IndexedModel monitoredModel)
	{
		super(serviceDesc);
		
		this.monitoredModel = monitoredModel;
	
		// The assertion only runs when assertions are enabled; otherwise other ring types are
		// accepted unchecked.
		assert ringType == ProtectionType.RING_PROTECTION || ringType == ProtectionType.SUPER_RING_PROTECTION;
		this.ringType = ringType;
		
		this.unwrapTimeOfDay = new DateTimeValue("Ring Unwrap Time of Day", Attributes2.RING_UNWRAP_TIME_OF_DAY, new VersionNumber(0), curTime);
		
		settings = new ManagedObjectList(new TargetForwarder(this));
		settings.addObject(wrapMode);
		settings.addObject(unwrapMode);
		settings.addObject(unwrapDuration);
		settings.addObject(unwrapTimeOfDay);

		// Adapter over the duration value, handed out by getFilter.
		unwrapDurationView = new RangeSettingAdapter(unwrapDuration);
		
		/* chain service dependencies */
		addServiceDependencies(curTime);
		addServiceDependencies(monitoredModel);

		/* register callback to monitored model */
		addMonitoredModel(monitoredModel);		
	}
	
	protected final void onMonitoredModelChange(AttributedEvent mevt)
	{
		// Only events whose source is the monitored model are forwarded; events from any other
		// source are ignored here.
		if (mevt.getSource() == monitoredModel)
			notifyModelChangeListeners();
	}

	public final int getIndex()
	{
		return monitoredModel.getIndex();
	}

	public final RingWrapMode2 getSchedule()
	{
		return (RingWrapMode2)wrapMode.getValue();
	}

	public final void setSchedule(RingWrapMode2 value)
	{
		wrapMode.setValue(value);
	}

	public final RingWrapMode getRange()
	{
		return (RingWrapMode)unwrapMode.getValue();
	}

	public final void setRange(RingWrapMode value)
	{
		unwrapMode.setValue(value);
	}
	
	public final Filter getFilter()
	{
		return unwrapDurationView;
	}

	public final ZonedDate getHandler()
	{
		return unwrapTimeOfDay.getZonedValue();
	}

	public final void setHandler(ZonedDate newTime)
	{
		unwrapTimeOfDay.setValue(newTime);
	}

	/**
	 * True for every ring type whose isSuperProtection is false.
	 */
	public final boolean isEnabled()
	{
		return !ringType.isSuperProtection();
	}

	public final ManagedObjectList getSettings()
	{
		return settings;
	}
	
	/**
	 * Checks that this wrapping configuration is allowed.
	 */
	protected final void validateWrapConfig()
	{
		// Allowed combinations are a NORMAL wrap mode or a BER_ALARM unwrap mode. Any other pair
		// fails the assertion with both values in the message, but only when assertions are
		// enabled.
		assert wrapMode.getValue() == RingWrapMode2.NORMAL || unwrapMode.getValue() == RingWrapMode.BER_ALARM : "Should not set this wrapping configuration! Wrap mode: " + wrapMode.getValue() + ", Unwrap mode: " + unwrapMode.getValue();

		super.validateWrapConfig();
	}
}
