package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;

/**
 * Reads a set of columns of the terminal at a location through the data service: while started it
 * listens to each column's value, read again at the poll rate when one is set, and calls back
 * whenever one of them changes.
 */
public final class AttributePoller {
    private final Owner owner;
    private final Changeable location;
    private final ColumnInfo[] columns;
    private final VersionNumber version;
    private final Callback callback;
    private final Callback listener = new Callback() {
        public void run() {
            callback.run();
        }
    };
    private ComponentContext source;
    private Accessor[] values;
    private boolean enabled = true;
    private int pollRate;

    public AttributePoller(Owner owner, Changeable location, ColumnInfo[] columns, VersionNumber version, Callback callback) {
        Preconditions.checkNoNulls(owner, location, columns, callback);
        this.owner = owner;
        this.location = location;
        this.columns = columns;
        this.version = version;
        this.callback = callback;
    }

    public AttributePoller(Owner owner, Changeable location, ColumnInfo[] columns, Callback callback) {
        this(owner, location, columns, null, callback);
    }

    /** The context the columns are read at, instead of the location's. */
    public synchronized void setSource(ComponentContext source) {
        this.source = source;
    }

    public synchronized void start() {
        if (values != null) return;
        HierarchyNode node = new HierarchyNode(source != null ? source : ComponentContext.of(location.getLocation()));
        values = new Accessor[columns.length];
        for (int i = 0; i < columns.length; i++) {
            values[i] = owner.resolve(ServiceRequest.create(node, columns[i], null, pollRate));
            values[i].addListener(listener);
        }
        if (hasData()) callback.run();
    }

    public synchronized void stop() {
        if (values == null) return;
        for (int i = 0; i < values.length; i++) values[i].removeListener(listener);
        values = null;
    }

    public void setPollRate(int rate) {
        pollRate = rate;
    }

    public void setRate(int rate) {
        setPollRate(rate);
    }

    public int getPollRate() {
        return pollRate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // The data panels' names for setEnabled.
    public void setValid(boolean valid) {
        setEnabled(valid);
    }

    public void setActive(boolean active) {
        setEnabled(active);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public VersionNumber getVersion() {
        return version;
    }

    /** Whether every column has been read since the start. */
    public synchronized boolean hasData() {
        if (values == null) return false;
        for (int i = 0; i < values.length; i++)
            if (!values[i].hasOutput()) return false;
        return true;
    }

    public boolean isValid() {
        return hasData();
    }

    public boolean hasChanges() {
        return hasData();
    }

    /** The last value read of the column; null when it is not one of the columns or not read. */
    public synchronized Object getValue(ColumnInfo column) {
        if (values == null) return null;
        for (int i = 0; i < columns.length; i++)
            if (columns[i].equals(column)) return values[i].getValue();
        return null;
    }
}
