package wmt.common.app;

import unnamed.Callback;
import unnamed.ChangeNotifier;
import unnamed.ListenerList;

/**
 * The preferences store as a change source: its callbacks run whenever a stored preference
 * changes. It listens to the store only while it has callbacks.
 */
public final class PreferenceAccessor implements ChangeNotifier, PreferenceListener {
    private final ListenerList callbacks = new ListenerList();
    private final PreferenceKey key;

    public PreferenceAccessor() {
        this(null);
    }

    /** A change source of the one preference (of every preference when key is null). */
    public PreferenceAccessor(PreferenceKey key) {
        this.key = key;
    }

    public void addListener(Callback c) {
        if (!isActive()) {
            ResourceType.addListener(this);
        }
        callbacks.add(callbacks.size(), c);
    }

    public void removeListener(Callback c) {
        callbacks.remove(c);
        if (!isActive()) {
            ResourceType.removeListener(this);
        }
    }

    public boolean isActive() {
        return callbacks.size() > 0;
    }

    public void preferenceChanged(PreferenceKey changed) {
        if (key == null || changed == null || key.equals(changed))
            callbacks.fire(new Crc32Checksum(this));
    }
}
