package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The id of a column that the client defines by name rather than the terminal (negative, so it
 * never meets a terminal id), with the values it answers: one per instance, the first for the
 * rest. The same name keeps its id.
 */
final class ColumnUid {
    private static final Map byName = new HashMap();
    private static final Map byId = new HashMap();

    private final int value;
    private Object[] values;

    private ColumnUid(int value) {
        this.value = value;
    }

    static synchronized ColumnUid create(String name, boolean volatileCol, byte type, int width, Object[] valueDescs, boolean writable) {
        ColumnUid uid = (ColumnUid) byName.get(name);
        if (uid == null) {
            uid = new ColumnUid(-1 - byName.size());
            byName.put(name, uid);
            byId.put(new Integer(uid.value), uid);
        }
        uid.values = valueDescs;
        return uid;
    }

    int getValue() {
        return value;
    }

    /** The value the entry's column gives its instance, or null for a column not made here. */
    static synchronized Object valueOf(ProtocolObject entry) {
        ColumnUid uid = (ColumnUid) byId.get(new Integer(entry.getId()));
        if (uid == null || uid.values == null || uid.values.length == 0) {
            return null;
        }
        int row = entry.getInstance().getPart(0) instanceof IntegerInstance ? entry.getInstance().getPartValue(0) - 1 : 0;
        return uid.values[row > 0 && row < uid.values.length ? row : 0];
    }
}
