package unnamed;

/**
 * The owner of a task's listeners and handlers: they reach its steps through the static methods,
 * which hand on to the owner's own.
 */
public abstract class TaskOwner
{
    /** Whether a software commit may end without completing when the terminal reports it idle. */
    boolean rollbackAllowed;
    /** How many timeouts were ignored so far. */
    int retries;
    /** The request whose reply a handler waits for (AbortTransactionHandler: the abort request). */
    Source flaggedEvent;
    /** The unit the task works on. */
    CommitTarget device;
    /** The task's parent, whose model the task follows (GuardedTask). */
    TaskParent parent;
    /** What the task works in, whose model it waits on (OwnerAccessTask). */
    TaskContext context;
    /** The element whose sync state the task waits on (SyncTask). */
    wmt.common.framework.PhysicalComponent element;
    /** The session whose module tracker a ModuleMonitor watches. */
    ModuleSession session;
    /** The key of the modules the task runs on, in the session's module tracker. */
    Object moduleKey;
    /** The handler of the replies to the first run of the task's module action (ModuleMonitor). */
    SelectionListener defaultCallback;

    static String getLogTag(TaskOwner owner)
    {
        return owner.getLogTag();
    }

    static String getTaskName(TaskOwner owner)
    {
        return owner.getTaskName();
    }

    static void reportFailure(TaskOwner owner, String[] values)
    {
        owner.reportFailure(values);
    }

    static void retryTransaction(TaskOwner owner)
    {
        owner.retryTransaction();
    }

    static void completeCommit(TaskOwner owner)
    {
        owner.completeCommit();
    }

    static void performAccess(TaskOwner owner)
    {
        owner.performAccess();
    }

    static void runSync(TaskOwner owner)
    {
        owner.runSync();
    }

    static void handlePoll(TaskOwner owner)
    {
        owner.handlePoll();
    }

    abstract String getLogTag();

    abstract String getTaskName();

    abstract void reportFailure(String[] values);

    abstract void retryTransaction();

    abstract void completeCommit();

    abstract void performAccess();

    abstract void runSync();

    abstract void handlePoll();

    abstract void finish();

    abstract void refresh();

    /** Runs the module action on the task's modules; the callback is told of its replies. */
    abstract void runAction(ModuleAction action, SelectionListener callback);
}
