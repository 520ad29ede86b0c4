package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The TRACK_PROVIDER model: the tributary lines (number and name, read by its track data source),
 * the tributary type (the value binding's mode) and the modes and timing the unit offers.
 */
public final class BoolTrackProvider extends ServiceComponentBase implements TrackModel {
    private final ValueBinding2 type;
    private final UnitAdapter unit;
    private int[] lines = new int[0];
    private String[] names = new String[0];

    public BoolTrackProvider(ServiceDescriptor descriptor, ValueBinding2 type, TributaryModeModel mode, UnitAdapter unit) {
        super(descriptor);
        Preconditions.checkNoNulls(type, mode, unit);
        this.type = type;
        this.unit = unit;
        addServiceDependencies(type);
        addServiceDependencies(mode);
        addServiceDependencies(unit);
        addMonitoredModel(type);
        addMonitoredModel(unit);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    /** The lines read from the terminal, in table order. */
    void setLines(int[] numbers, String[] lineNames) {
        synchronized (this) {
            lines = numbers;
            names = lineNames;
        }
        notifyModelChangeListeners();
    }

    public SdhMode[] getAll() {
        return unit.getModes();
    }

    public SdhMode getActive() {
        return type.getModel();
    }

    /** The number of lines. */
    public int getIndex() {
        return getCount();
    }

    public void setActive(SdhMode mode) {
        type.setModel(mode);
    }

    /** The first mode the unit offers, or the binding's default when none is known. */
    public SdhMode getDefault() {
        SdhMode[] all = getAll();
        return all.length > 0 ? all[0] : SdhMode.DEFAULT;
    }

    public synchronized int getCount() {
        return lines.length;
    }

    public synchronized int getNumberAt(int i) {
        return lines[i];
    }

    public synchronized String getNameAt(int i) {
        return names[i];
    }

    public TimeBase getTimeBase() {
        return unit.getTimeBase();
    }
}
