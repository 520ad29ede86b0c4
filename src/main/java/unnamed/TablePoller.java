package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import wmt.common.framework.Keyed;

/**
 * Reads rows of values for a set of keys from a DataContext, then runs its callback. With auto
 * refresh it reads again every five seconds while started and enabled.
 */
public class TablePoller {
    private final DataContext context;
    private final Keyed config;
    private final DataKey[] keys;
    private final Callback callback;
    private final Timer timer;
    private Object[][] rows;
    private boolean enabled = true;
    private int pollIndex;

    public TablePoller(DataContext context, Keyed config, DataKey[] keys, Callback callback) {
        this.context = context;
        this.config = config;
        this.keys = keys;
        this.callback = callback;
        this.timer = new Timer(5000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                poll();
            }
        });
        timer.setRepeats(false);
    }

    public void setAutoRefresh(boolean on) {
        timer.setRepeats(on);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPollIndex(int index) {
        pollIndex = index;
    }

    public int getPollIndex() {
        return pollIndex;
    }

    public void start() {
        poll();
        if (timer.isRepeats())
            timer.start();
    }

    public void stop() {
        timer.stop();
    }

    private void poll() {
        if (!enabled)
            return;
        rows = context.read(config, keys);
        callback.run();
    }

    public boolean hasData() {
        return rows != null && rows.length > 0;
    }

    public int getRowCount() {
        return rows == null ? 0 : rows.length;
    }

    public Object getValue(int row, DataKey key) {
        for (int i = 0; i < keys.length; i++)
            if (keys[i].equals(key))
                return rows[row][i];
        throw new IllegalArgumentException("Not polled: " + key);
    }
}
