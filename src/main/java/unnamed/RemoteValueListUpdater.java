package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.RemoteValueModel;

/**
 * Reads the table of the far terminals' addresses into the REMOTE_VALUE_LIST model, row by row
 * (at the default location); the model takes the rows once the table ends.
 */
public final class RemoteValueListUpdater extends TerminalTransaction {
    private final RemoteValueModel model;
    private final List rows = new ArrayList();
    private VersionNumber instance;

    public RemoteValueListUpdater(String name, wmt.common.framework.AddressBearing address, RemoteValueModel model) {
        super(name, address, new DefaultLocationProvider());
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        setMode(1);
        rows.clear();
        instance = new VersionNumber(new byte[] {0});
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.REMOTE_ADDRESS, instance));
    }

    protected final void handleDelete(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.REMOTE_ADDRESS, instance));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 1 && values[0] instanceof StringAttribute) {
            StringAttribute row = (StringAttribute) values[0];
            instance = row.getInstance();
            rows.add(row.getValue());
        }
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        model.setValues(rows);
    }
}
