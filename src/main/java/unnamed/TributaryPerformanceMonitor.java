/*
 * Holds two performance-monitor settings, an enabled flag and a direction. Both are bound to
 * columns of the given row data and registered in one SettingsGroup that reports to the listener.
 */
package unnamed;

/**
 * Provides a data source for a performance monitoring settings values.
 *
 */
final public class TributaryPerformanceMonitor implements PerformanceMonitor {

    private final SettingsGroup settings;
    private final BooleanSetting enabledSetting;
    private final EnumSetting directionSetting;

    public TributaryPerformanceMonitor(final Listener listener, final RowData data) {
        //Group to hold the settings.
        settings = new SettingsGroup(listener);
        
        enabledSetting = new BooleanSetting("Tributary Performance Monitor Enabled", Columns.PERF_ENABLED, data);
        directionSetting = new EnumSetting(Direction.PRIMARY, "Tributary Performance Monitor Direction", Columns.PERF_DIRECTION, data, Direction.SECONDARY);
        
        settings.addSetting(enabledSetting);
        settings.addSetting(directionSetting);
    }

    public final SettingsGroup getSettings() {
        return settings;
    }

    public final boolean isEnabled() {
        BooleanSetting v = enabledSetting;
        int value = v.getValue();
            return (value != 0);
    }

    /**
     * True is stored as -1 and false as 0; isEnabled treats any nonzero value as enabled, so -1
     * reads back as true.
     */
    public final void setEnabled(boolean state) {
        enabledSetting.setValue(state ? -1 : 0);
    }
    
    public final void setDirection(Direction value) {
        directionSetting.setValue(value);
    }
    
    public final Direction getDirection() {
        // The cast throws ClassCastException if the setting holds something other than a
        // Direction.
        return (Direction) directionSetting.getValue();
    }

}
