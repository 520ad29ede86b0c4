package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The managed objects whose history is exported. start gathers them and then runs the callback;
 * stop drops them.
 */
public final class HistorySource {
    private final Object owner;
    private final Callback loaded;
    private final List objects = new ArrayList();
    private boolean running;

    public HistorySource(Object owner, Callback loaded) {
        this.owner = owner;
        this.loaded = loaded;
    }

    public synchronized void addObject(Object managedObject) {
        objects.add(managedObject);
    }

    public void start() {
        running = true;
        loaded.run();
    }

    public synchronized void stop() {
        running = false;
        objects.clear();
    }

    public synchronized List getObjects() {
        return new ArrayList(objects);
    }
}
