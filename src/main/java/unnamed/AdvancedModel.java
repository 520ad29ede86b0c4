package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.app.ResourceType;
import wmt.common.framework.ComponentType;

/**
 * The row filter of the performance panels of one module type: the filter in force (saved as the
 * type's default), the named filters saved for the type, and the row paths the panels hold.
 */
public final class AdvancedModel implements PerformanceDataSink {
    private final ComponentType type;
    private final PreferencesStore filters = new PreferencesStore(ResourceType.getRootPreferences().node("PerformanceFilters"));
    private final ListenerList listeners = new ListenerList();
    private final Map paths = new LinkedHashMap();
    private Set current;
    private PreferenceStore filter;

    public AdvancedModel(ComponentType type) {
        this.type = type;
        filter = filters.loadDefault(type);
    }

    /** The filter in force (EmptySettings, which accepts every row, when there is none). */
    public PreferenceStore get() {
        return filter;
    }

    public void set(PreferenceStore filter) {
        this.filter = filter;
        listeners.fire(new ListenerInvoker());
    }

    /** Drops the filter in force: every row shows again. */
    public void toggle() {
        filters.resetDefault(type);
        set(new EmptySettings());
    }

    public ComponentType getType() {
        return type;
    }

    public PreferencesStore getFilters() {
        return filters;
    }

    /** The row paths of every band, each once. */
    public List getPaths() {
        Set all = new LinkedHashSet();
        for (Iterator i = paths.values().iterator(); i.hasNext();)
            all.addAll((Set) i.next());
        return new ArrayList(all);
    }

    public void begin(String name) {
        paths.put(name, current = new LinkedHashSet());
    }

    public void put(String path, Object value) {
        current.add(path);
    }

    public PreferenceStore getFilter() {
        return filter;
    }

    public void addListener(Callback c) {
        listeners.add(listeners.size(), c);
    }

    public void removeListener(Callback c) {
        listeners.remove(c);
    }

    public boolean isActive() {
        return listeners.size() > 0;
    }
}
