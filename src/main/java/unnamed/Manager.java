package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * The value model's update manager. Between begin and end (the bracket pairs below are one
 * bracket and nest) the callbacks it wraps are muted: each is queued once (see MutingDecorator),
 * and the outermost end runs them, ExtendedFeature ones after the others, then the tasks
 * scheduled meanwhile, until nothing is left.
 */
public final class Manager
{
    private static final Manager INSTANCE = new Manager();

    int muteCount;
    final Set pending = new HashSet();
    final Map queues = new TreeMap();
    private final List tasks = new ArrayList();
    private final Map registrations = java.util.Collections.synchronizedMap(new WeakHashMap()); // values are made on the reader thread too
    private Thread owner;

    public static Manager getInstance() { return INSTANCE; }
    public static Manager current() { return INSTANCE; }

    /** The muting wrapper of a callback; wrappers of equal callbacks are equal. */
    public Callback wrap(Callback callback)
    {
        return callback instanceof MutingDecorator ? callback : new MutingDecorator(this, callback);
    }

    public Callback register(Callback callback) { return wrap(callback); }
    public Callback createCallback(Callback callback) { return wrap(callback); }
    public Callback createBatched(Callback callback) { return wrap(callback); }

    /** Keeps where a composite value was made, for ErrorReporter. */
    public void register(ValueRegistration registration)
    {
        registrations.put(registration.get(), registration);
    }

    ValueRegistration registrationOf(CompositeValue value)
    {
        return (ValueRegistration) registrations.get(value);
    }

    public static void begin()
    {
        if (INSTANCE.muteCount++ == 0)
            INSTANCE.owner = Thread.currentThread();
    }

    public static void end()
    {
        Manager m = INSTANCE;
        if (m.muteCount > 1) {
            m.muteCount--;
            return;
        }
        try {
            m.flush();
        }
        finally {
            m.pending.clear();
            m.queues.clear();
            m.tasks.clear();
            m.muteCount = 0;
            m.owner = null;
        }
    }

    public static void lock() { begin(); }
    public static void unlock() { end(); }
    public static void beginUpdate() { begin(); }
    public static void endUpdate() { end(); }
    public static void beginBatch() { begin(); }
    public static void endBatch() { end(); }
    public static void enter() { begin(); }
    public static void exit() { end(); }
    public static void checkTimer() { begin(); }
    public static void clearTimer() { end(); }

    /** Runs the task as one update: at once, or at the end of the update under way. */
    public static void schedule(Runnable task)
    {
        if (INSTANCE.muteCount > 0) {
            INSTANCE.tasks.add(task);
            return;
        }
        begin();
        try {
            task.run();
        }
        finally {
            end();
        }
    }

    public static void submit(Runnable task) { schedule(task); }
    public static void execute(Runnable task) { schedule(task); }

    /** Callbacks queued while muted must come from the thread that opened the update. */
    static void checkThread(Manager m)
    {
        assert m.muteCount == 0 || m.owner == Thread.currentThread() : "value model used from two threads";
    }

    // still muted (count 1) while it runs, so what the callbacks change queues again here
    private void flush()
    {
        for (;;) {
            MutingDecorator next = null;
            for (Iterator it = queues.values().iterator(); next == null && it.hasNext();) {
                List list = (List) it.next();
                if (!list.isEmpty())
                    next = (MutingDecorator) list.remove(0);
            }
            if (next != null) {
                pending.remove(next);
                next.delegate.run();
            }
            else if (!tasks.isEmpty()) {
                ((Runnable) tasks.remove(0)).run();
            }
            else {
                return;
            }
        }
    }
}
