package unnamed;

import java.util.Date;
import java.util.TimeZone;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ModelState;
import wmt.common.framework.NotificationHandler;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.radiodist.sensormodels.QuickPollSensor;

/**
 * The QUICK_POLL_MODEL model: the terminal's time, as the quick poll sensor reads it, in the time
 * zone the terminal is set to (read by its updater). It follows every change of the sensor.
 */
public final class QuickPollModel extends ServiceComponentBase implements DateAndTimeValueInterface {
    private final QuickPollSensor sensor;
    private TimeZone zone = TimeZone.getTimeZone("GMT");
    private boolean enabled;

    public QuickPollModel(QuickPollSensor sensor, ServiceDescriptor descriptor) {
        super(descriptor);
        this.sensor = sensor;
        addServiceDependencies(sensor);
        addMonitoredModel(sensor);
    }

    public ZonedDate getTimeModel() {
        return new ZonedDate(new Date(sensor.getTime()), getTimeZone());
    }

    public synchronized TimeZone getTimeZone() {
        return zone;
    }

    /** Whether the terminal keeps its time synchronised. */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** The zone (offset in minutes from GMT) and synchronisation read from the terminal. */
    final void setSettings(int offsetMinutes, boolean enabled) {
        synchronized (this) {
            TimeZone read = new java.util.SimpleTimeZone(offsetMinutes * 60000, "GMT");
            if (read.getRawOffset() == zone.getRawOffset() && this.enabled == enabled) {
                return;
            }
            this.zone = read;
            this.enabled = enabled;
        }
        notifyModelChangeListeners();
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public void handle(NotificationHandler notifier, ModelState state) {
        notifier.stateRead(0, getTimeModel());
    }

    public void shutdown() {
        sensor.shutdown();
        onCancelService();
    }
}
