package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.Attributes2;
import unnamed.Callback;
import unnamed.ColumnInfo;
import unnamed.DecimalValue;
import unnamed.Owner;
import unnamed.Preconditions;
import unnamed.RadioKey;
import unnamed.RowSource;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.RequestStatistics;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.IndexedStatusSource;

/**
 * The STATUS_SENSOR model: the PRBS result of each tributary line. The lines' PRBS states are
 * read through the owner at the poll interval; each read counts the seconds since the last one as
 * error free for a line whose test runs in step with its pattern (state 1), or as errored, with the
 * pattern lost, for a line whose test reports any other state than stopped (2).
 */
public final class StatusSensor extends ActivatableModel implements IndexedStatusSource {
    private static final int RUNNING = 1, STOPPED = 2;
    private static final ColumnInfo[] COLUMNS = {Attributes2.PRBS_STATE};
    private final Owner owner;
    private final Changeable location;
    private final List lines = new ArrayList();
    private RowSource table;
    private final Callback listener = new Callback() {
        public void run() {
            load();
        }
    };

    public StatusSensor(Owner owner, Changeable location, ServiceDescriptor descriptor) {
        super(descriptor);
        Preconditions.checkNoNulls(owner, location);
        this.owner = owner;
        this.location = location;
    }

    /** The line's counts since its test was last started (empty for a line not read yet). */
    public synchronized RequestStatistics getStatus(int line) {
        return line < lines.size() ? ((Line) lines.get(line)).statistics : new RequestStatistics();
    }

    /** Whether the line's test has lost its pattern. */
    public synchronized boolean isActive(int line) {
        return line < lines.size() && ((Line) lines.get(line)).patternLost;
    }

    protected synchronized void startActivity() {
        if (table != null) return;
        table = owner.resolve(RadioKey.create(ComponentContext.of(location.getLocation()), COLUMNS, getRate()));
        table.addListener(listener);
    }

    protected synchronized void stopActivity() {
        if (table == null) return;
        table.removeListener(listener);
        table = null;
    }

    protected void onRateChanged(int rate) {
        if (table != null) {
            stopActivity();
            startActivity();
        }
    }

    private void load() {
        RowSource source;
        synchronized (this) {
            source = table;
        }
        if (source == null || !source.hasOutput()) return;
        long seconds = Math.max(getRate() / 1000, 1);
        synchronized (this) {
            for (int row = 0; row < source.getRowCount(); row++) {
                if (row == lines.size()) lines.add(new Line());
                Object cell = source.getValue(row, Attributes2.PRBS_STATE);
                int state = cell instanceof DecimalValue ? ((DecimalValue) cell).intValue()
                    : cell instanceof Number ? ((Number) cell).intValue() : STOPPED;
                ((Line) lines.get(row)).count(state, seconds);
            }
        }
        markDataValid();
        if (isDisposed()) activate();
        fireDataChanged();
    }

    /** One line's counts. */
    private static final class Line {
        final RequestStatistics statistics = new RequestStatistics();
        boolean patternLost;
        int lastState = STOPPED;

        void count(int state, long seconds) {
            if (state != STOPPED && lastState == STOPPED) {
                statistics.setSuccesses(0);
                statistics.setFailures(0);
            }
            lastState = state;
            patternLost = state != RUNNING && state != STOPPED;
            if (state == STOPPED) return;
            if (patternLost) statistics.setFailures(statistics.getFailures() + seconds);
            else statistics.setSuccesses(statistics.getSuccesses() + seconds);
            double total = statistics.getSuccesses() + statistics.getFailures();
            statistics.setSuccessRate(statistics.getSuccesses() / total);
            statistics.setFailureRate(statistics.getFailures() / total);
        }
    }
}
