package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The UNIT_ADAPTER model: the tributary modes the unit offers (read by its mode data source) and
 * the timing its tributaries run on, from the tributary mode: a mode other than the normal one
 * (code 0) is the alternate timing.
 */
public final class UnitAdapter extends ServiceComponentBase {
    private final TributaryModeModel mode;
    private SdhMode[] modes = new SdhMode[0];

    public UnitAdapter(TributaryModeModel mode, ServiceDescriptor descriptor) {
        super(descriptor);
        Preconditions.checkNoNulls(mode);
        this.mode = mode;
        addServiceDependencies(mode);
        addMonitoredModel(mode);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    public synchronized SdhMode[] getModes() {
        return (SdhMode[]) modes.clone();
    }

    /** The modes read from the terminal. */
    void setModes(SdhMode[] read) {
        synchronized (this) {
            modes = read;
        }
        notifyModelChangeListeners();
    }

    /** ALTERNATE, or null for the normal timing. */
    public TimeBase getTimeBase() {
        TributaryMode current = mode.getMode();
        return current != TributaryMode.INVALID && current.getEncoding() != 0 ? TimeBase.ALTERNATE : null;
    }
}
