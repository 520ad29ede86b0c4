package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.KeyInfoModel;

/**
 * Reads which module type the terminal detects in each slot (the DETECTED_TYPE rows, row n = slot
 * n) into the KEY_INFO_MODEL; the model takes them once the terminal reports the table's end.
 */
public final class SlotStateReader extends TerminalTransaction {
    private final KeyInfoModel model;
    private final Owner connection;
    private final Map types = new HashMap();
    private VersionNumber cursor;
    private int lastSlot;

    public SlotStateReader(String name, wmt.common.framework.AddressBearing address,
                           wmt.common.framework.Changeable location, KeyInfoModel model, Owner connection) {
        super(name, address, location);
        Preconditions.checkNoNulls(model, connection);
        this.model = model;
        this.connection = connection;
    }

    protected final void handleNew(Transaction request) {
        setMode(1);
        types.clear();
        cursor = new VersionNumber(0);
        lastSlot = 0;
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.DETECTED_TYPE, cursor));
    }

    /** The next row after the last one read. */
    protected final void handleDelete(Transaction request) {
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.DETECTED_TYPE, cursor));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length == 0 || !(values[0] instanceof IntegerValue)) {
            return;
        }
        IntegerValue row = (IntegerValue) values[0];
        VersionNumber instance = row.getInstance();
        int slot = instance.getPartCount() == 0 ? 0 : instance.getPartValue(instance.getPartCount() - 1);
        // A row that is not past the last one read (a terminal without the table) ends the walk.
        if (slot <= lastSlot) {
            onTableEnd();
            finish();
            return;
        }
        cursor = instance;
        lastSlot = slot;
        types.put(Integer.valueOf(slot), Status.forCode(row.getValue()));
    }

    /** The end of the table. */
    protected final void onTableEnd() {
        model.setSlotTypes(new HashMap(types), connection);
    }
}
