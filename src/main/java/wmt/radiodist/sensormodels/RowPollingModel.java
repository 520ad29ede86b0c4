package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Configurable;
import unnamed.DatabaseHolder;
import unnamed.ManagedIntegerValue;
import unnamed.ManagedObjectList;
import unnamed.ProtocolObject;
import unnamed.Transaction;
import unnamed.VersionNumber;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.ServiceDescriptor;

/**
 * Reads the rows of a terminal table newer than the last index, at the rate, through a
 * DatabasePoller. Each row the handler accepts is read into a new holder (createPoller at the
 * row's index, its options being the row's columns in order) and added to the sensor list. The
 * model is ready once the table has been read to its end.
 */
public abstract class RowPollingModel extends ActivatableModel implements EventRowHandler, ServiceActivator {
    private final DatabasePoller poller;
    private final List sensors = Collections.synchronizedList(new ArrayList());

    protected RowPollingModel(ServiceDescriptor descriptor, AddressBearing scheduler, Changeable dispatcher, int rate,
            ManagedIntegerValue lastIndex, PollerHandler handler) {
        super(descriptor);
        poller = new DatabasePoller(this, getDatabase(), scheduler, dispatcher, rate, lastIndex, handler);
    }

    protected abstract Configurable createPoller(VersionNumber index);

    /** The holders of the rows read so far, in the order read. */
    public final List getSensorList() {
        return sensors;
    }

    protected void startActivity() {
        poller.start();
    }

    protected void stopActivity() {
        poller.stop();
    }

    protected void onRateChanged(int rate) {
        poller.setRate(rate);
    }

    public void addColumns(Transaction transaction, VersionNumber index) {
        DatabaseHolder[] columns = createPoller(index).getOptions().getObjects();
        for (int i = 0; i < columns.length; i++) {
            transaction.addEntry(columns[i].getDaBase(getDatabase()));
        }
    }

    /** No watermark: the rows start after the last index. */
    public void addDefaults(Transaction transaction) {
    }

    public VersionNumber clampIndex(VersionNumber index, Object[] watermark) {
        return index;
    }

    /** The row's values go into its holder as one change; a row that can't be decoded is left out. */
    public void handleEvent(Object[] row) {
        Configurable holder = createPoller(((ProtocolObject) row[0]).getInstance());
        ManagedObjectList options = holder.getOptions();
        DatabaseHolder[] columns = options.getObjects();
        options.beginChange();
        try {
            for (int i = 0; i < columns.length; i++) {
                columns[i].setDaBase((ProtocolObject) row[i]);
            }
            sensors.add(holder);
        } catch (FrameworkException e) {
            return;
        } finally {
            options.endChange();
        }
    }

    public void activateService() {
        markDataValid();
        if (isDisposed()) {
            activate();
        }
    }
}
