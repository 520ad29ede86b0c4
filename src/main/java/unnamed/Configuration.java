package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A terminal's configuration: the model stored under each key. A new one is empty. Its text form
 * (toString, parse) is one "key=value" line per key, a key being DataKey's "kind/qualifier".
 */
public class Configuration implements DataProvider {
    private final Map models = new TreeMap(new DataKeyOrder());

    public Object get(DataKey key) {
        return models.get(key);
    }

    public void put(DataKey key, Object model) {
        models.put(key, model);
    }

    /**
     * Null when this configuration and the other agree; else what differs, each key with this
     * value and the other's. An empty configuration (nothing known) agrees with any.
     */
    public String getMismatchMessage(Configuration other) {
        if (models.isEmpty() || other.models.isEmpty()) {
            return null;
        }
        Map all = new TreeMap(new DataKeyOrder());
        all.putAll(models);
        all.putAll(other.models);
        StringBuffer differences = new StringBuffer();
        for (Iterator i = all.keySet().iterator(); i.hasNext();) {
            DataKey key = (DataKey) i.next();
            String mine = String.valueOf(models.get(key));
            String theirs = String.valueOf(other.models.get(key));
            if (!mine.equals(theirs)) {
                differences.append("<br>").append(key).append(": ").append(mine).append(" / ").append(theirs);
            }
        }
        return differences.length() == 0 ? null
            : "<b>Warning: The backup was made with other settings than the terminal has now (terminal / backup):</b>" + differences;
    }

    public String toString() {
        StringBuffer text = new StringBuffer();
        for (Iterator i = models.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        return text.toString();
    }

    /** Reads the text form; the values are the texts. */
    public static Configuration parse(String text) {
        Configuration configuration = new Configuration();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            int equals = lines[i].indexOf('=');
            if (equals > 0) {
                String key = lines[i].substring(0, equals);
                int slash = key.indexOf('/');
                configuration.put(slash < 0 ? new DataKey(key, null) : new DataKey(key.substring(0, slash), key.substring(slash + 1)),
                                  lines[i].substring(equals + 1));
            }
        }
        return configuration;
    }
}
