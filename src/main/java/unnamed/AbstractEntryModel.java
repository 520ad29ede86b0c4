package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.ServiceDescriptor;

/**
 * A table of the terminal read through the owner's data service, one Configurable entry a row,
 * made by the factory. The columns are those of the factory's entry; the table is read again at
 * the poll interval, and each read replaces the entries and tells the listeners.
 */
public abstract class AbstractEntryModel extends ActivatableModel {
    private final Owner owner;
    private final Changeable location;
    private ConfigurableFactory factory;
    private List entries = Collections.EMPTY_LIST;
    private RowSource table;
    private final Callback listener = new Callback() {
        public void run() {
            load();
        }
    };

    protected AbstractEntryModel(ServiceDescriptor descriptor, Owner owner, Changeable location) {
        super(descriptor);
        Preconditions.checkNoNulls(owner, location);
        this.owner = owner;
        this.location = location;
    }

    protected final void setFactory(ConfigurableFactory factory) {
        this.factory = factory;
    }

    /** The entries of the last read, in row order. */
    public final synchronized List getEntries() {
        return entries;
    }

    /** Starts reading the table at once (true) or stops it (false). */
    public final void setActive(boolean active) {
        if (active) startNow();
        else stopActivity();
    }

    protected void startActivity() {
        synchronized (this) {
            if (table != null) return;
            DatabaseHolder[] holders = factory.create(new VersionNumber(new byte[] {0})).getOptions().getObjects();
            ColumnInfo[] columns = new ColumnInfo[holders.length];
            for (int i = 0; i < holders.length; i++) {
                columns[i] = holders[i].getDaBase(getDatabase()).getDefinition();
            }
            table = owner.resolve(RadioKey.create(ComponentContext.of(location.getLocation()), columns, getRate()));
            table.addListener(listener);
        }
        load();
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

    /** Makes an entry of each row read and fills its values. */
    final void load() {
        RowSource source;
        synchronized (this) {
            source = table;
        }
        if (source == null || !source.hasOutput()) return;
        List read = new ArrayList();
        for (int row = 0; row < source.getRowCount(); row++) {
            Object index = source.getValue(row, RowSource.ROW_INDEX);
            VersionNumber instance = index instanceof VersionNumber ? (VersionNumber) index : new VersionNumber(new byte[] {(byte) row});
            Configurable entry = factory.create(instance);
            DatabaseHolder[] holders = entry.getOptions().getObjects();
            for (int i = 0; i < holders.length; i++) {
                ProtocolObject value = holders[i].getDaBase(getDatabase());
                Object cell = source.getValue(row, value.getDefinition());
                if (cell == null) continue;
                value.setValue(cell instanceof DecimalValue ? Integer.valueOf(((DecimalValue) cell).intValue()) : cell);
                try {
                    holders[i].setDaBase(value);
                } catch (FrameworkException e) {
                    System.err.println(e.getMessage());
                }
            }
            read.add(entry);
        }
        synchronized (this) {
            entries = read;
        }
        markDataValid();
        if (isDisposed()) activate();
        onModelLoaded();
    }

    /** The entries were read again: the listeners hear of it. */
    protected void onModelLoaded() {
        fireDataChanged();
    }
}
