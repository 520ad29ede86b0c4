package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.PerformanceSource;

/**
 * The ALARM_CHECK model: the performance monitor of one tributary. While monitoring, the G.826
 * counters of the chosen tributary are read every second (by its performance data source) and
 * kept in the history; the settings group shows each count since monitoring (or Reset) started.
 * The tributary, the direction and whether to monitor are chosen here.
 */
public final class AlarmCheckNode extends ServiceComponentBase implements PortHandle {
    /** The byte offsets of the counts in G826_COUNTERS, and their names. */
    private static final int[] OFFSETS = {28, 32, 4, 12, 20};
    private static final String[] NAMES = {"G826_AS", "G826_US", "G826_ES", "G826_SES", "G826_BBE"};
    private final PerformanceSource history;
    private final ValueBinding2 type;
    private final LongManagedObject[] counts = new LongManagedObject[OFFSETS.length];
    private final ChannelGroup settings;
    private final Timer poll = new Timer(1000, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            refreshState();
        }
    });
    private TributaryDirection target = TributaryDirection.busFacing;
    private int tributary = -1;
    private boolean active;
    private boolean ready;

    public AlarmCheckNode(ServiceDescriptor descriptor, PerformanceSource history, BufferReader capabilities, ValueBinding2 type) {
        super(descriptor);
        Preconditions.checkNoNulls(history, capabilities, type);
        this.history = history;
        this.type = type;
        for (int i = 0; i < counts.length; i++)
            counts[i] = new LongManagedObject(Localizer.get(NAMES[i]));
        settings = new ChannelGroup(counts);
        addServiceDependencies(history);
        addServiceDependencies(capabilities);
        addServiceDependencies(type);
        addMonitoredModel(type);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public synchronized TributaryDirection getTarget() {
        return target;
    }

    public void setTarget(TributaryDirection direction) {
        synchronized (this) {
            target = direction;
        }
        notifyModelChangeListeners();
    }

    /** The monitored tributary's index, -1 for none. */
    public synchronized int getCount() {
        return tributary;
    }

    public void setLevel(int index) {
        synchronized (this) {
            tributary = index;
            ready = false;
        }
        settings.refresh();
        notifyModelChangeListeners();
    }

    /** The counts start again from zero. */
    public void reset() {
        settings.refresh();
    }

    public synchronized boolean isActive() {
        return active && tributary >= 0;
    }

    public ChannelGroup getSettings() {
        return settings;
    }

    /** Whether the tributaries have a type that can be monitored. */
    public boolean isEnabled() {
        return type.getModel() != SdhMode.DEFAULT;
    }

    /** Whether counts of the monitored tributary have been read. */
    public synchronized boolean isReady() {
        return ready;
    }

    public void enableMonitoring(int index) {
        synchronized (this) {
            active = true;
            if (tributary < 0) tributary = index;
        }
        settings.refresh();
        poll.start();
        notifyModelChangeListeners();
    }

    public void disableMonitoring() {
        synchronized (this) {
            active = false;
            ready = false;
        }
        poll.stop();
        notifyModelChangeListeners();
    }

    protected void onDeactivate() {
        poll.stop();
    }

    /** The counters read: four bytes each, at their offsets. */
    void setCounters(byte[] bytes) {
        long[] read = new long[OFFSETS.length];
        for (int i = 0; i < OFFSETS.length; i++) {
            for (int b = 0; b < 4 && OFFSETS[i] + b < bytes.length; b++)
                read[i] = (read[i] << 8) | (bytes[OFFSETS[i] + b] & 0xff);
            counts[i].setNumber(read[i]);
        }
        int line;
        synchronized (this) {
            ready = true;
            line = tributary;
        }
        history.record(line, read);
        notifyModelChangeListeners();
    }
}
