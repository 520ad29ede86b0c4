package unnamed;

/**
 * The menus of an INU: those of the IDU's ConfigMenuBuilder, with the INU's Protection (its paired
 * slots, ActionManager's ConfEditProtection) in place of the IDU's Unit Protection; with security
 * offered, the item that enables it.
 */
public final class ReadOnlyConfigurationWriter implements ConfigurationWriter
{
    private final boolean hasSecurity;

    public ReadOnlyConfigurationWriter(boolean hasSecurity)
    {
        this.hasSecurity = hasSecurity;
    }

    public void build(ConfigurationSink sink)
    {
        sink.setEnabled(true);
        sink.begin();
        sink.addMenu("Installation", 'I');
        sink.addItem("InstLicensing");
        sink.addItem("AsBuiltReport");
        sink.addMenu("Configuration", 'C');
        sink.addItem("ConfEditInformation");
        sink.addItem("ConfEditPlugins");
        sink.addItem("ConfEditProtection");
        sink.addItem("ConfEditCircuits");
        sink.addItem("ConfEditNetworking");
        sink.addItem("ConfAlarmActions");
        sink.addItem("ConfEditTime");
        sink.addSeparator();
        sink.addItem("ConfSoftwareManagement");
        if (hasSecurity)
        {
            sink.addSeparator();
            sink.addItem("ConfEditEnableSecurity");
        }
        sink.addNamedMenu("Diagnostics", 'D', "diagnosticsMenu");
        sink.addItem("DiagTerminalSummary");
        sink.addSeparator();
        sink.addItem("DiagSystemControls");
        sink.addItem("DiagHistory");
        sink.addItem("DiagPerformanceMonitor");
        sink.addItem("DiagProblemsActiveAlarms");
        sink.addItem("DiagParts");
        sink.addSeparator();
        sink.addNamedItem("DiagProblemsEventBrowser", "eventBrowserMenuItem");
        sink.addSeparator();
        sink.addItem("DiagSoftwareReset");
        sink.endMenus();
        sink.finish();
    }
}
