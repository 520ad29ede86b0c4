/*
 * Holds CounterSnapshot entries in insertion order, plus an enabled flag that defaults to true.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.PortChannel;

public final class EntryRegistry implements PortValue
{
    private List entries = new ArrayList();
    private boolean enabled = true;

    public EntryRegistry() {}

    /**
     * The channel's type is used as a list index, so entries must be added in type order; type 2
     * returns the third entry added.
     */
    public final CounterSnapshot getEntry(PortChannel cs) {
        return (CounterSnapshot) entries.get(cs.getType());
    }

    public final void addEntry(CounterSnapshot aEntry) {
        entries.add(aEntry);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean aEnabledFlag) {
        this.enabled = aEnabledFlag;
    }
}
