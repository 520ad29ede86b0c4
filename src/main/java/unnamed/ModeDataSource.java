package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.SdhMode;

/**
 * Reads the tributary modes (SDH_MODE) the unit offers: every row of the table (walk), or the
 * unit's one mode (instance 0). The unit adapter takes them when the read ends.
 */
public final class ModeDataSource extends TerminalTransaction {
    private final UnitAdapter adapter;
    private final boolean walk;
    private final List modes = new ArrayList();
    private VersionNumber last;

    public ModeDataSource(String name, AddressBearing address, Changeable location, UnitAdapter adapter, boolean walk) {
        super(name, address, location);
        Preconditions.checkNoNulls(adapter);
        this.adapter = adapter;
        this.walk = walk;
    }

    protected final void handleNew(Transaction request) {
        setMode(walk ? 1 : 0);
        modes.clear();
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SDH_MODE, 0));
    }

    /** The row after the last one read (a walk only reaches here). */
    protected final void handleDelete(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SDH_MODE, last));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 0 || !(values[0] instanceof IntegerValue))
            return;
        IntegerValue row = (IntegerValue) values[0];
        last = row.getInstance();
        SdhMode mode = SdhMode.fromCode(row.getValue());
        if (mode != null)
            modes.add(mode);
        if (!walk) {
            onTableEnd();
            finish();
        }
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        adapter.setModes((SdhMode[]) modes.toArray(new SdhMode[modes.size()]));
    }
}
