/*
 * Preference store that has no entries, no key prefix and nothing to load, yet reports every key
 * as present and itself as always dirty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

public final class EmptySettings implements PreferenceStore {
    public final boolean containsKey(String key) {
        return true;
    }

    public final void load(Preferences preferences) {
    }

    public final String getKeyPrefix() {
        return "";
    }

    public final boolean isDirty() {
        return true;
    }

    public final List getEntries() {
        return new ArrayList();
    }

    /**
     * All instances hash alike and equal each other, since only the class is compared.
     */
    public final int hashCode() {
        return this.getClass().hashCode();
    }

    public final boolean equals(Object object) {
        return object == null ? false : this.getClass().equals(object.getClass());
    }
}
