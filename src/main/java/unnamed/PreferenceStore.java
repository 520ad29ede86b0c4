package unnamed;

import java.util.List;
import java.util.prefs.Preferences;

/**
 * Provides a store for values of user-configured class preferences through a backing
 * Java preferences object.
 */
public interface PreferenceStore {

    /**
     * Forces loading of preferences.
     *
     * @param classPrefs user preferences for the class
     */
    public void load(Preferences classPrefs);

    /**
     * Returns the name that should be prefixed to every key.
     *
     * @return prefix
     */
    public String getKeyPrefix();

    /**
     * Determines whether there are modified values that should be persisted.
     *
     * @return true if modified values should be persisted
     */
    public boolean isDirty();

    /**
     * Returns all entries.
     *
     * @return all entries
     */
    public List getEntries();

    /**
     * Determines whether the preference store contains a key.
     *
     * @param key key to check
     * @return true if the key is contained
     */
    public boolean containsKey(String key);

    // Other names the callers use for the members above: a filter accepts the paths it holds.
    default boolean accepts(String path) { return containsKey(path); }

    default void writeTo(Preferences prefs) { load(prefs); }

    default String getName() { return getKeyPrefix(); }
}
