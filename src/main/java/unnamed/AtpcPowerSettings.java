/*
 * Holds the ATPC minimum power, maximum power and target fade margin as ranged decimal values and
 * keeps the two power values' limits and step in line with the ArcModule. Limits are applied when
 * the service starts and again on every change event from that module. Enable and readiness flags
 * are not stored here; they are read and written through accessors of the CircuitPairService. All
 * three values feed one ManagedObjectList whose forwarder passes their changes on as events of
 * this model.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;

public final class AtpcPowerSettings extends wmt.common.framework.MonitoredServiceModel implements AtpcModel
{
	public AtpcPowerSettings(ServiceDescriptor descriptor, AvailabilityFlag powerSource, ArcModule arcModule, CircuitPairService bundleModule)
	{
		super(descriptor);
		minPower = new RangedDecimalValue("ATPC Minimum Power", Attributes2.ATPC_MIN_POWER, new VersionNumber(0), 1, new BigDecimal("0.0"));
		maxPower = new RangedDecimalValue("ATPC Maximum Power", Attributes2.ATPC_MAX_POWER, new VersionNumber(0), 1, new BigDecimal("0.0"));
		// Unlike the two power values, which refreshValues re-bounds, the fade margin gets fixed
		// extra decimals here and is never re-ranged by this class.
		fadeMargin = new RangedDecimalValue("ATPC Target Fade Margin", Attributes2.ATPC_TARGET_FADE_MARGIN, new VersionNumber(0), 1, new BigDecimal("0.0"), new BigDecimal("0.1"), new BigDecimal("0.0"), new BigDecimal("50.0"));
		minPowerSource = powerSource;
		monitoredSource = arcModule;
		controller = bundleModule;
		// All three collaborators are dependencies, but only the module and the controller are
		// monitored, so onMonitoredModelChange hears from those two alone.
		addServiceDependencies(minPowerSource);
		addServiceDependencies(monitoredSource);
		addServiceDependencies(controller);
		addMonitoredModel(monitoredSource);
		addMonitoredModel(controller);
		minPower.addManagedObjectChangeListener(new MinPowerChangeListener(this));
		maxPower.addManagedObjectChangeListener(new MaxPowerChangeListener(this));
		changeHandler = new ManagedObjectList(new wmt.common.framework.ModelEventForwarder(this));
		changeHandler.add(minPower);
		changeHandler.add(maxPower);
		changeHandler.add(fadeMargin);
	}

	public final boolean isModelValidAndReady()
	{
		// Readiness rests only on the AvailabilityFlag; isReadyToStart returns this same result.
		return minPowerSource.isModelValid() && minPowerSource.isAvailable();
	}

	public final boolean isMinPowerReady()
	{
		// Reads the controller's second measure as a Boolean; getMinPowerView hands out this same
		// accessor.
		return (Boolean) controller.getSecondMeasure().getValue();
	}

	public final void setPowerEnabled(boolean flag)
	{
		// The enable flag lives in the controller's reportLoadFailure accessor, which
		// isPowerEnabled reads and getMaxPowerView returns.
		controller.reportLoadFailure().setValue(BooleanExpression.toBoolean(flag));
	}

	public final boolean isPowerEnabled()
	{
		return (Boolean) controller.reportLoadFailure().getValue();
	}

	public final void setFadeMargin(BigDecimal bigdecimal)
	{
		// The checks are assert statements, so they only run when the JVM has assertions enabled.
		checkPreconditions();
		fadeMargin.setValue(bigdecimal);
		(new StringBuffer()).append("ATPC target fade margin = ").append(bigdecimal).toString();
		// Always reports a change, because a new margin has just been written.
		notifyChanged(true);
	}

	public final BigDecimal getFadeMargin()
	{
		checkPreconditions();
		return fadeMargin.getValue();
	}

	protected final void onServiceStarted()
	{
		super.onServiceStarted();
		refreshValues();
	}

	protected final void onMonitoredModelChange(AttributedEvent event)
	{
		// Events from the controller are ignored here; only the module's changes alter the limits.
		if(event.getSource() == monitoredSource)
			refreshValues();
	}

	private void refreshValues()
	{
		// The old values are captured before the new limits are applied, so the final notification
		// can tell whether applying them moved either value.
		BigDecimal oldMax = maxPower.getValue();
		BigDecimal oldMin = minPower.getValue();
		AtpcPowerSettings self = this;
		Range minRange = self.monitoredSource.getMinPowerRange();
		Range maxRange;
		applyRange(maxRange = self.monitoredSource.getMaxPowerRange(), self.maxPower);
		applyRange(minRange, self.minPower);
		AtpcPowerSettings settings = this;
		maxPower.setStep(settings.monitoredSource.getPowerStep());
		settings.minPower.setStep(settings.monitoredSource.getPowerStep());
		// BigDecimal.equals also compares scale, so 5.0 and 5.00 count as a change; the flag is
		// false only when both values stay equal.
		notifyChanged(!maxPower.getValue().equals(oldMax) || !minPower.getValue().equals(oldMin));
	}

	protected final boolean isReadyToStart()
	{
		return isModelValidAndReady();
	}

	/**
	 * Copies the range's low and high ends into the value's minimum and maximum.
	 */
	private static void applyRange(Range range, RangedDecimalValue value)
	{
		value.setMinimum(range.getLow());
		value.setMaximum(range.getHigh());
	}

	private void checkPreconditions()
	{
		assert isModelValidAndReady();
		assert isMinPowerReady();
	}

	public final RangedDecimalValue getMinPower()
	{
		return minPower;
	}

	public final RangedDecimalValue getMaxPower()
	{
		return maxPower;
	}

	public final RangedDecimalValue getFadeMarginField()
	{
		return fadeMargin;
	}

	public final Accessor getMinPowerView()
	{
		return controller.getSecondMeasure();
	}

	public final Accessor getMaxPowerView()
	{
		return controller.reportLoadFailure();
	}

	public final Accessor getFadeMarginView()
	{
		return controller.getFirstMeasure();
	}

	public final ManagedObjectList getChangeHandler()
	{
		return changeHandler;
	}

	final RangedDecimalValue minPower;
	final RangedDecimalValue maxPower;
	private final RangedDecimalValue fadeMargin;
	private final AvailabilityFlag minPowerSource;
	private final ArcModule monitoredSource;
	private final CircuitPairService controller;
	private final ManagedObjectList changeHandler;
}
