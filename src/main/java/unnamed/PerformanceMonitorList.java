/*
 * Holds a fixed array of sensor definitions and looks one up by name. getMonitors returns the
 * stored array itself. findMonitor scans in array order, returns the first exact name match, and
 * returns null when nothing matches.
 */
package unnamed;

public final class PerformanceMonitorList {
    private SensorDefinition[] monitors;
    
    public PerformanceMonitorList(SensorDefinition[] monitors) {
        this("Available Performance Monitors:", monitors);
    }
    
    private PerformanceMonitorList(String message, SensorDefinition[] monitors) {
        this.monitors = monitors;
    }
    
    public SensorDefinition[] getMonitors() {
        return monitors;
    }
    
    public SensorDefinition findMonitor(String name) {
        for (int i = 0; i < monitors.length; i++) {
            SensorDefinition monitor = monitors[i];
            if (monitor.getName().equals(name)) {
                return monitor;
            }
        }
        
        return null;
    }
}
