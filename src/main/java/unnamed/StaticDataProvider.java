package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The models of a terminal's data service as first read: each key is read once and the same
 * model is given for it afterwards.
 */
public final class StaticDataProvider implements DataProvider {
    private final Owner state;
    private final Map snapshot = new HashMap();

    public StaticDataProvider(Owner state) {
        this.state = state;
    }

    public Object get(DataKey key) {
        synchronized (snapshot) {
            if (!snapshot.containsKey(key)) {
                snapshot.put(key, DataProviderBuilder.read(state, key));
            }
            return snapshot.get(key);
        }
    }

    /** Forgets what was read, so that each key is read again when next asked for. */
    public void refresh() {
        synchronized (snapshot) {
            snapshot.clear();
        }
    }
}
