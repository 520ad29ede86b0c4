/*
 * Groups one descriptor's data sources into a band of a performance table. Its state queries fold
 * the sources' flags: any source for running and data, every source for initialized and applied.
 * Its lifecycle calls go to every source in array order. Listeners are kept in a TaskChain, which
 * is itself registered with each source.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A band of a performance table: the data sources a descriptor gives, under its label. */
public final class BandModel implements PerformanceModel {
    private final String name;
    private final DataSource[] sources;
    private final TaskChain listeners;

    /** The priority is the descriptor's; the panel lays its bands out in the descriptors' order. */
    public BandModel(String name, DataSource[] sources, int priority) {
        this.name = name;
        this.sources = sources;
        // The chain is given changed as its callback and is added as a listener to each source.
        // Each source must therefore also be a ChangeNotifier, or the cast throws
        // ClassCastException.
        listeners = new TaskChain(this::changed);
        for (int i = 0; i < sources.length; i++)
            listeners.addListener((ChangeNotifier) sources[i]);
    }

    public String getName() {
        return name;
    }

    public DataSource[] getDataSources() {
        return sources;
    }

    public FormattedValue[] getValues() {
        // The LinkedHashSet keeps first-seen order and drops repeats, so children [a, b] and [b,
        // c] give [a, b, c].
        Set values = new LinkedHashSet();
        for (int i = 0; i < sources.length; i++)
            values.addAll(sources[i].getChildren());
        return (FormattedValue[]) values.toArray(new FormattedValue[values.size()]);
    }

    public boolean isRunning() {
        for (int i = 0; i < sources.length; i++)
            if (sources[i].isEmpty())
                return true;
        return false;
    }

    public boolean hasData() {
        for (int i = 0; i < sources.length; i++)
            if (sources[i].hasPending())
                return true;
        return false;
    }

    public boolean isInitialized() {
        for (int i = 0; i < sources.length; i++)
            if (!sources[i].isClosed())
                return false;
        // With no sources the loop is skipped and this returns true, as isApplied does, while
        // isRunning and hasData return false.
        return true;
    }

    public boolean isApplied() {
        for (int i = 0; i < sources.length; i++)
            if (!sources[i].isReady())
                return false;
        return true;
    }

    public void discard() {
        for (int i = 0; i < sources.length; i++)
            sources[i].start();
    }

    public void close() {
        for (int i = 0; i < sources.length; i++)
            sources[i].stop();
    }

    public void run() {
        for (int i = 0; i < sources.length; i++)
            sources[i].dispose();
    }

    private void changed() {
        listeners.unlock();
    }

    public void addListener(Callback c) {
        listeners.addListener(c);
    }

    public void removeListener(Callback c) {
        listeners.removeListener(c);
    }

    public boolean isActive() {
        return listeners.isActive();
    }
}
