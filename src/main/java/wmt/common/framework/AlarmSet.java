/*
 * Collects alarm entries for one event source; each addEntry call builds an AlarmEntry owned by
 * this set from the component type's event OID range and category plus the given name.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventSource;
import unnamed.SourceOwner;

public abstract class AlarmSet implements SourceOwner {
    private final List items = new ArrayList();
    private final EventSource source;

    public AlarmSet(EventSource source) {
        this.source = source;
    }

    public final void addEntry(ComponentType type, String name) {
        final AlarmEntry entry = new AlarmEntry(this, type,
            type.getEventOidRange(),
            type.getCategory(), name);
        this.items.add(entry);
    }

    public final EventSource getSource() {
        return this.source;
    }
}
