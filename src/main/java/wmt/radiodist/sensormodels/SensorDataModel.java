/*
 * Splits the terminal's port table rows into Ethernet ports and radio channels. An inner entry
 * model reads the rows through the owner, and its factory makes one EthernetPortInfo for each row
 * instance. When a load ends, update sorts the rows by their primary's isChannel flag into two
 * arrays, which are swapped under the model's lock. getEntries and getTables return the ports, and
 * getChannels and getOtherTables return the channels.
 */
package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractEntryModel;
import unnamed.ChannelHolder;
import unnamed.Configurable;
import unnamed.ConfigurableFactory;
import unnamed.EthernetPortInfo;
import unnamed.ManagedSettings;
import unnamed.ModelEntry;
import unnamed.Owner;
import unnamed.PortChannel;
import unnamed.SensorSettings;
import unnamed.SignalSource;
import unnamed.VersionNumber;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ModelEventForwarder;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.EntryProvider;

/**
 * The SENSOR_DATA model: the Ethernet ports' and radio channels' status (link, speed, duplex,
 * frame counts, physical type), one EthernetPortInfo a row of the terminal's port table, read
 * through the owner at the poll interval. The ports are the tables and the entries, the channels
 * the other tables.
 */
public final class SensorDataModel extends ActivatableModel implements EntryProvider {
    /**
     * The inner entry model does the polling, and starting, stopping and rate changes are only
     * passed on to it.
     */
    private final PortRows rows;
    private SensorSettings[] ports = new SensorSettings[0];
    private SensorSettings[] channels = new SensorSettings[0];

    public SensorDataModel(ServiceDescriptor descriptor, ModelEntry element, Owner owner, Changeable location,
            SignalSource signals, ManagedSettings settings, ChannelHolder graphData) {
        super(descriptor);
        rows = new PortRows(descriptor, owner, location);
        addServiceDependencies(signals, false, true);
        addServiceDependencies(graphData, false, true);
    }

    protected void startActivity() {
        rows.setActive(true);
    }

    protected void stopActivity() {
        rows.setActive(false);
    }

    protected void onRateChanged(int rate) {
        rows.setRate(rate);
    }

    /**
     * Takes the loaded rows and rebuilds both arrays from scratch each time.
     */
    void update(List entries) {
        List portList = new ArrayList();
        List channelList = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            SensorSettings entry = (SensorSettings) entries.get(i);
            // A row whose primary is null fits neither list and is left out, so the two arrays
            // together may hold fewer rows than were loaded.
            if (entry.getPrimary() == null) {
                continue;
            }
            (entry.getPrimary().isChannel() ? channelList : portList).add(entry);
        }
        synchronized (this) {
            // Both arrays are replaced together under the lock, so a reader never sees new ports
            // with old channels.
            ports = (SensorSettings[]) portList.toArray(new SensorSettings[portList.size()]);
            channels = (SensorSettings[]) channelList.toArray(new SensorSettings[channelList.size()]);
        }
        markDataValid();
        if (isDisposed()) {
            activate();
        }
        // A change is fired after every load, even when the rows are the same.
        fireDataChanged();
    }

    public synchronized SensorSettings[] getEntries() {
        return ports;
    }

    public synchronized SensorSettings[] getChannels() {
        return channels;
    }

    public SensorSettings[] getTables() {
        return getEntries();
    }

    public SensorSettings[] getOtherTables() {
        return getChannels();
    }

    /**
     * The index is into the ports array only, and it must be below getEntries().length.
     */
    public SensorSettings getTable(int tbl) {
        return getEntries()[tbl];
    }

    /** The port table's rows: a row's instance is its port or channel code. */
    private final class PortRows extends AbstractEntryModel {
        PortRows(ServiceDescriptor descriptor, Owner owner, Changeable location) {
            super(descriptor, owner, location);
            setFactory(new ConfigurableFactory() {
                public Configurable create(VersionNumber instance) {
                    PortChannel port;
                    try {
                        // An instance that is not a known port or channel leaves the port null,
                        // but the row is still created.
                        port = PortChannel.fromFrame(instance);
                    } catch (IllegalArgumentException e) {
                        port = null;
                    }
                    return new EthernetPortInfo(port, new ModelEventForwarder(SensorDataModel.this), instance);
                }
            });
        }

        protected void onModelLoaded() {
            // getEntries here is the entry model's own list of loaded rows, not the outer model's
            // ports array.
            update(getEntries());
        }
    }
}
