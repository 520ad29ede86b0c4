package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import unnamed.AttributePoller;
import unnamed.Callback;
import unnamed.ColumnInfo;
import unnamed.IntegerValue;
import unnamed.TerminalTransaction;
import unnamed.Transaction;
import unnamed.Owner;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ModelState;
import wmt.common.framework.NotificationHandler;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Shutdownable;

/**
 * A sensor that polls a set of the terminal's columns, through the owner or by a GET to the
 * terminal's address. It is ready once every column has been read, and tells its listeners
 * whenever a value read differs from the last one.
 */
public abstract class PolledSensor extends ActivatableModel implements Shutdownable {
    private final ColumnInfo[] columns;
    private final Object[] values;
    private final AttributePoller poller;
    private final ColumnReader reader;
    private Timer timer;

    /** Polls the columns through the owner's data service. */
    protected PolledSensor(ServiceDescriptor descriptor, Owner owner, Changeable location, ColumnInfo[] columns) {
        super(descriptor);
        this.columns = columns;
        this.values = new Object[columns.length];
        this.reader = null;
        this.poller = new AttributePoller(owner, location, columns, new Callback() {
            public void run() {
                update(null);
            }
        });
    }

    /** Polls the (integer) columns by a GET to the terminal at the address, repeated at the rate. */
    protected PolledSensor(ServiceDescriptor descriptor, AddressBearing address, Changeable location, ColumnInfo[] columns) {
        super(descriptor);
        this.columns = columns;
        this.values = new Object[columns.length];
        this.poller = null;
        this.reader = new ColumnReader(this, address, location);
    }

    protected void startActivity() {
        if (poller != null) {
            poller.start();
            return;
        }
        timer = new Timer(Math.max(getRate(), 1000), new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (reader.getState() == 0) {
                    reader.transition(1);
                }
            }
        });
        timer.setInitialDelay(0);
        timer.start();
    }

    protected void stopActivity() {
        if (poller != null) {
            poller.stop();
        } else if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    protected void onRateChanged(int rate) {
        if (poller != null) {
            poller.setPollRate(rate);
        } else if (timer != null) {
            timer.setDelay(Math.max(rate, 1000));
        }
    }

    protected void onValidityChanged(boolean valid) {
        if (poller != null) {
            poller.setEnabled(valid);
        }
    }

    /** The values read: from the poller (read null), or those of the reader's GET. */
    final void update(Object[] read) {
        if (poller != null && !poller.hasData()) {
            return;
        }
        boolean changed = false;
        synchronized (this) {
            for (int i = 0; i < columns.length; i++) {
                Object value = read != null ? Integer.valueOf(((IntegerValue) read[i]).getValue()) : poller.getValue(columns[i]);
                if (value == null ? values[i] != null : !value.equals(values[i])) {
                    values[i] = value;
                    changed = true;
                }
            }
        }
        markDataValid();
        if (isDisposed()) {
            activate();
        }
        if (changed) {
            onValuesRead();
            fireDataChanged();
        }
    }

    /** Called after a poll that changed a value, before the listeners hear of it. */
    protected void onValuesRead() {
    }

    protected final synchronized Object getValue(ColumnInfo column) {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(column)) {
                return values[i];
            }
        }
        return null;
    }

    protected final int getInt(ColumnInfo column) {
        Object value = getValue(column);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected final String getString(ColumnInfo column) {
        Object value = getValue(column);
        return value == null ? "" : value.toString();
    }

    /** Reports the value of the column the state selects (the first, second or third polled). */
    public void handle(NotificationHandler notifier, ModelState state) {
        int index = Math.min(Math.max(state.getSelection(), 0), columns.length - 1);
        notifier.stateRead(getRate() / 1000, getValue(columns[index]));
    }

    /** The GET of the sensor's columns; each answer updates the sensor. */
    static final class ColumnReader extends TerminalTransaction {
        private final PolledSensor sensor;

        ColumnReader(PolledSensor sensor, AddressBearing address, Changeable location) {
            super(sensor.getName(), address, location);
            this.sensor = sensor;
        }

        protected void handleNew(Transaction request) {
            for (int i = 0; i < sensor.columns.length; i++) {
                request.addEntry(new IntegerValue(getReadInterface(), sensor.columns[i], 0));
            }
        }

        protected void onObjectsAlt(Object[] read) {
            // Only a reply holds values (a module that does not respond finishes through notifyChanged).
            if (read.length == sensor.columns.length && read.length > 0 && read[0] instanceof IntegerValue) {
                sensor.update(read);
                finish();
            }
        }
    }

    /** Stops polling, as when the service is cancelled. */
    public void shutdown() {
        onCancelService();
    }
}
