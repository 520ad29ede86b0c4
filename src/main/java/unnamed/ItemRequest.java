package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;

/**
 * Reads a context source's table from the terminal row by row, each row made by the source's root
 * (one Configurable a row); the source takes the rows once the terminal reports the table's end and
 * rebuilds its lookup. A write sends the rows' writable values back.
 */
public final class ItemRequest extends TerminalTransaction {
    private final ContextSource source;
    private final ServiceComponentBase model;
    private final Runnable rebuild;
    private final List rows = new ArrayList();
    private Configurable cursor;
    private VersionNumber last;
    private int writeIndex;

    public ItemRequest(String name, wmt.common.framework.AddressBearing address,
                       wmt.common.framework.Changeable location, ServiceStatusComponent source) {
        this(name, address, location, source, source, source::updateState);
    }

    public ItemRequest(String name, wmt.common.framework.AddressBearing address,
                       wmt.common.framework.Changeable location, ItemListModel source) {
        this(name, address, location, source, source, source::rebuildIndex);
    }

    private ItemRequest(String name, wmt.common.framework.AddressBearing address,
                        wmt.common.framework.Changeable location, ContextSource source,
                        ServiceComponentBase model, Runnable rebuild) {
        super(name, address, location);
        this.source = source;
        this.model = model;
        this.rebuild = rebuild;
    }

    protected final void handleNew(Transaction request) {
        setMode(1);
        rows.clear();
        last = new VersionNumber(new byte[] {0});
        cursor = source.getRoot().create(last);
        addRow(request, cursor, getReadInterface());
    }

    /** The next row after the last one read. */
    protected final void handleDelete(Transaction request) {
        addRow(request, cursor, getReadInterface());
    }

    private static void addRow(Transaction request, Configurable row, DatabaseContext context) {
        DatabaseHolder[] holders = row.getOptions().getObjects();
        for (int i = 0; i < holders.length; i++) {
            request.addEntry(holders[i].getDaBase(context));
        }
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 0 || !(values[0] instanceof ProtocolObject)) {
            return;
        }
        VersionNumber instance = ((ProtocolObject) values[0]).getInstance();
        // A row that is not past the last one read (a terminal without the table) ends the walk.
        if (instance.equals(last)) {
            onTableEnd();
            finish();
            return;
        }
        last = instance;
        Configurable row = source.getRoot().create(instance);
        readRow(row.getOptions().getObjects(), values);
        rows.add(row);
        cursor = row;
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        synchronized (model) {
            source.getChildList().clear();
            source.getChildList().addAll(rows);
            rebuild.run();
        }
        model.notifyModelChangeListeners();
    }

    /** A write sends one row a SET (a transaction holds one instance), from the first on. */
    protected final void handleNormal(Transaction request) {
        writeIndex = 0;
        writeRow(request);
    }

    /** The row was written: the next one. */
    protected final void handleUpdate(Transaction request) {
        DatabaseHolder[] holders = ((Configurable) source.getChildList().get(writeIndex)).getOptions().getObjects();
        for (int i = 0; i < holders.length; i++) {
            holders[i].wrote();
        }
        writeIndex++;
        writeRow(request);
    }

    private void writeRow(Transaction request) {
        List children = source.getChildList();
        for (; writeIndex < children.size(); writeIndex++) {
            DatabaseHolder[] holders = ((Configurable) children.get(writeIndex)).getOptions().getObjects();
            for (int i = 0; i < holders.length; i++) {
                if (!holders[i].isReadOnly()) {
                    request.addEntry(holders[i].getDaBase(getWriteInterface()));
                }
            }
            if (request.size() > 0) {
                return;
            }
        }
        finish();
    }
}
