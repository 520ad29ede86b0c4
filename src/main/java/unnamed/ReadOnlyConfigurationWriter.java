package unnamed;

/**
 * The menus of a terminal whose configuration is only looked at: the configuration information
 * and the diagnostics; with security offered, the item that enables it.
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
        sink.addMenu("Configuration", 'C');
        sink.addItem("ConfEditInformation");
        if (hasSecurity)
        {
            sink.addSeparator();
            sink.addItem("ConfEditEnableSecurity");
        }
        sink.addNamedMenu("Diagnostics", 'D', "diagnosticsMenu");
        sink.addItem("DiagTerminalSummary");
        sink.addSeparator();
        sink.addItem("DiagHistory");
        sink.addItem("DiagPerformanceMonitor");
        sink.addItem("DiagProblemsActiveAlarms");
        sink.addItem("DiagParts");
        sink.addSeparator();
        sink.addNamedItem("DiagProblemsEventBrowser", "eventBrowserMenuItem");
        sink.endMenus();
        sink.finish();
    }
}
