package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A terminal's configuration: the model stored under each key. A new one is empty.
 */
public class Configuration implements DataProvider {
    private final Map models = new HashMap();

    public Object get(DataKey key) {
        return models.get(key);
    }

    public void put(DataKey key, Object model) {
        models.put(key, model);
    }
}
