package unnamed;

import wmt.common.framework.UpdateListener;
import wmt.common.framework.ValidatableModel;

/**
 * A data provider watched for changes: the listener is told of every change of the models it
 * gives.
 */
public final class ObservedDataProvider implements DataProvider {
    private final DataProvider provider;
    private final UpdateListener listener;

    public ObservedDataProvider(DataProvider provider, UpdateListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    public Object get(DataKey key) {
        Object value = provider.get(key);
        if (value instanceof ValidatableModel) {
            // A listener is kept once per model, so asking again adds nothing.
            ((ValidatableModel) value).removeModelChangeListener(listener);
            ((ValidatableModel) value).addModelChangeListener(listener);
        }
        return value;
    }
}
