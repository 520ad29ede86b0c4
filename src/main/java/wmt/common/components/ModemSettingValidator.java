package wmt.common.components;

import unnamed.BandwidthModulationSetting;
import unnamed.ModemCapacity;
import unnamed.ModulationSetting;
import unnamed.PathLicense;
import unnamed.PortEntryProvider;
import unnamed.Preconditions;
import unnamed.ProtectionGroupSource;

import wmt.common.framework.BusConfiguration;
import wmt.common.framework.ComponentKey;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ModemSettings;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.Severity;
import wmt.common.framework.VcSet;
import wmt.common.sensormodels.ModulationSettings;

/**
 * A layer over modulation settings that annotates problem bandwidth and terminal bus combinations
 */
public final class ModemSettingValidator extends ServiceComponentBase implements ProtectionPointFactory,
		ServiceInterface {
	private static final ComponentKey obsoleteWarning;
	private static final ComponentKey incompatibleWarning;
	private final BusConfiguration bus;
	private final ModemSettings modemSettings;
	private final ModulationSettings modulationSettings;
	private final ProtectionGroupSource terminalSettings;
	private PathLicense status = PathLicense.DEFAULT;
	private PortEntryProvider terminalBus;

	static {
		// The two keys are shared by all instances, and the returned VcSets refer to the same
		// objects.
		obsoleteWarning = new ComponentKey(Severity.WARNING, "This is an obsolete modem setting.");
		incompatibleWarning = new ComponentKey(Severity.ERROR,
				"This setting is incompatible with the terminal bus configuration.");
	}

	/**
	 * Constructs a <code>ModemSettingValidator</code>.
	 * @param props The holding service descriptor.
	 * @param bus A bus to validate options for.
	 * @param modemSettings The source of all modulation settings.
	 * @param modulationSettings Settings to describe available options.
	 * @param terminalSettings The current terminal bus configuration set.
	 * @param terminalBus The terminal bus entries to check settings against.
	 */
	public ModemSettingValidator(final ServiceDescriptor props, final BusConfiguration bus,
			final ModemSettings modemSettings, final ModulationSettings modulationSettings,
			final ProtectionGroupSource terminalSettings, final PortEntryProvider terminalBus) {
		super(props);
		Preconditions.checkNoNulls(new Object[]{bus, modemSettings, modulationSettings, terminalSettings});
		this.bus = bus;
		this.modemSettings = modemSettings;
		this.modulationSettings = modulationSettings;
		this.terminalSettings = terminalSettings;
		this.terminalBus = terminalBus;
		// All four sources are registered as both dependencies and monitored models, so their
		// changes reach onMonitoredModelChange.
		addServiceDependencies(this.modemSettings);
		addServiceDependencies(this.modulationSettings);
		addServiceDependencies(this.terminalSettings);
		addServiceDependencies(this.terminalBus);
		addMonitoredModel(this.modemSettings);
		addMonitoredModel(this.modulationSettings);
		addMonitoredModel(this.terminalSettings);
		addMonitoredModel(this.terminalBus);
	} // constructor

	/**
	 * Gets problems with a capacity setting.
	 * @param capacity A valid capacity.
	 * @return A <code>VcSet</code> holding the problem, or an empty one if there is none.
	 */
	public final VcSet createPoint(final ModemCapacity capacity) {
		Preconditions.checkNoNulls(capacity);
		final SdhMode technology = capacity.getTechnology();

		// An entry already on the terminal bus is obsolete:
		//
		if (terminalBus.hasEntry(capacity)) {
			return new VcSet(obsoleteWarning);
		} // if

		// Without a mode that supports the terminal group the setting is incompatible:
		//
		if ((technology == null) || !technology.supports(terminalSettings.getGroup())) {
			return new VcSet(incompatibleWarning);
		} // if
		return new VcSet();
	} // createPoint

	/**
	 * Gets problems with a modulation setting.
	 * @param setting A bandwidth and capacity setting.
	 * @param capacity The capacity the setting belongs to.
	 * @return A <code>VcSet</code> holding the problem, or an empty one if there is none.
	 */
	public final VcSet createPoint(final BandwidthModulationSetting setting, final ModemCapacity capacity) {
		// Only the obsolete check applies to a setting; no compatibility check is made here.
		Preconditions.checkNoNulls(setting);
		if (terminalBus.containsEntry(capacity, setting)) {
			return new VcSet(obsoleteWarning);
		} // if
		return new VcSet();
	} // createPoint

	protected final void onDependantsReady() {
		// The base class is told first, and then the license status is computed.
		super.onDependantsReady();
		refreshStatus();
	} // onDependantsReady

	protected final void onMonitoredModelChange(final AttributedEvent event) {
		final Object source = event.getSource();
		// Settings changes recompute the status, which notifies only when it differs. Terminal
		// changes always notify, because the problem points depend on them. Any other source trips
		// the assertion.
		if (source == modemSettings || event.getSource() == modulationSettings) {
			refreshStatus();
		} else if (event.getSource() == terminalSettings || event.getSource() == terminalBus) {
			notifyModelChangeListeners();
		} else {
			assert false;
		} // if
	} // onMonitoredModelChange

	private void refreshStatus() {
		ModulationSetting setting = null;
		// A failed lookup leaves the setting null, and the status then falls back to DEFAULT.
		try {
			setting = modulationSettings.lookup(bus);
		} catch (final Exception alreadyLogged) {
		} // try
		PathLicense updatedStatus = null;
		if (setting != null) {
			updatedStatus = setting.getLicense();
		} // if
		if (updatedStatus == null) {
			updatedStatus = PathLicense.DEFAULT;
		} // if
		// Listeners hear only of real changes. Since status starts at DEFAULT, a first refresh
		// that yields DEFAULT is silent.
		if (!status.equals(updatedStatus)) {
			status = updatedStatus;
			notifyModelChangeListeners();
		} // if
	} // refreshStatus
} // ModemSettingValidator
