/*
 * Writes the Installation, Configuration and Diagnostics menus to a sink in a fixed order, adding
 * some items only when the licensing entry is available or unit protection or security is enabled.
 */
package unnamed;

public final class ConfigMenuBuilder implements ConfigurationWriter {
	private final boolean hasSecurity;
	private final ModelEntry licensing;
	private final boolean hasUnitProtection;

	/**
	 * The sink is enabled and begun before any menu, and endMenus and finish come last; items are
	 * written right after the menu call they sit under.
	 */
	public final void build(ConfigurationSink writer) {
		writer.setEnabled(true);
		writer.begin();
		writer.addMenu("Installation", 'I');
		// Checked on each build, unlike the two booleans fixed at construction.
		if (licensing.isAvailable()) {
			writer.addItem("InstLicensing");
		}
		writer.addItem("AsBuiltReport");
		writer.addMenu("Configuration", 'C');
		writer.addItem("ConfEditInformation");
		writer.addItem("ConfEditPlugins");
		if (hasUnitProtection) {
			writer.addItem("ConfEditUnitProtection");
		}
		writer.addItem("ConfEditCircuits");
		writer.addItem("ConfEditNetworking");
		writer.addItem("ConfAlarmActions");
		writer.addItem("ConfEditTime");
		writer.addSeparator();
		writer.addItem("ConfSoftwareManagement");
		// Security adds a separator before its item so it stands apart from software management.
		if (hasSecurity) {
			writer.addSeparator();
			writer.addItem("ConfEditEnableSecurity");
		}
		// The diagnostics menu and the event browser item are also given names.
		writer.addNamedMenu("Diagnostics", 'D', "diagnosticsMenu");
		writer.addItem("DiagTerminalSummary");
		writer.addSeparator();
		writer.addItem("DiagSystemControls");
		writer.addItem("DiagHistory");
		writer.addItem("DiagPerformanceMonitor");
		writer.addItem("DiagProblemsActiveAlarms");
		writer.addItem("DiagParts");
		writer.addSeparator();
		writer.addNamedItem("DiagProblemsEventBrowser",
				"eventBrowserMenuItem");
		writer.addSeparator();
		writer.addItem("DiagSoftwareReset");
		writer.endMenus();
		writer.finish();
	}

	public ConfigMenuBuilder(
			boolean withSecurity,
			ModelEntry licenseVisibleFlag,
			boolean withUnitProtection) {
		this.hasSecurity = withSecurity;
		this.licensing = licenseVisibleFlag;
		this.hasUnitProtection = withUnitProtection;
	}
}
