package unnamed;

import java.util.List;

import javax.swing.SwingUtilities;

public class TaskRunner implements Callback {

    Binder2 context;
    private RunnableEntrySource task;
    private boolean active;
    private boolean silent;

    /**
     * 
     * @param context binding context
     * @param task the task to run
     * @param silent whether the context is left alone when the task is not run
     */
    TaskRunner(Binder2 context, RunnableEntrySource task, boolean silent) {
        this.context = context;
        this.task = task;
        this.silent = silent;

        active = true;
    }

    /**
     * {@inheritDoc}
     */
    public final void run() {
        // Skips the task when the context is not running or this runner has already fired.
        if (!context.isRunning() || !active) {
            // Releases the context at most once, and only when not silent and the context is idle.
            if (!silent && context.getState().isIdle() && active) {
                active = false;
                context.release();
            }
            return ;
        }

        // The task runs between begin and end. The finally still marks the runner inactive and
        // queues the reset on the event thread if the task throws.
        Manager.begin();
        try {
            task.run();
        } finally {
            active = false;
            Manager.end();
            SwingUtilities.invokeLater(new DeferredResetTask(this));
        }
    }

    public TaskRunner() {
    }

    /**
     * Combines multiple accessors into a single source.
     * 
     * @param containers list of containers, never null
     * @requires containers' elements over type Accessor
     * @return combined accessor
     */
    public static Accessor combine(List containers) {
        // Every element must be an Accessor, or toArray throws ArrayStoreException.
        return new CompositeValue(new MapMerger(containers), (Accessor[]) containers.toArray(new Accessor[0]));
    }
}
