package unnamed;

import wmt.common.framework.Keyed;

/**
 * A TablePoller read one row at a time: the row at the poll index.
 */
public final class ValuePoller extends TablePoller {
    public ValuePoller(DataContext context, Keyed config, DataKey[] keys, Callback callback) {
        super(context, config, keys, callback);
    }

    public ValuePoller(DataContext context, Keyed config, DataKey[] keys, Destination destination, Callback callback) {
        super(context, config, keys, callback);
    }

    public Object getValue(DataKey key) {
        return getValue(getPollIndex(), key);
    }
}
