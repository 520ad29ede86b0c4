package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.StateListener;
import wmt.common.framework.StateMachine;
import wmt.common.framework.TaskResult;

/**
 * A task that, each time it runs, picks the task that does the work (execute) and runs it in the
 * same mode, then reports that task's outcome as its own.
 */
public abstract class DelegatingTask extends AbstractStateMachine implements StateListener
{
    private StateMachine task;
    private int mode;

    protected DelegatingTask()
    {
        super("DelegatingTask");
    }

    /** Picks the task for this run and hands it to perform. */
    protected abstract void execute();

    protected final void perform(StateMachine chosen)
    {
        task = chosen;
        chosen.addListener(this);
        chosen.transition(mode);
    }

    protected final void submit(StateMachine chosen)
    {
        perform(chosen);
    }

    protected final void onStart()
    {
        mode = 1;
        execute();
    }

    protected final void onSuspend()
    {
        mode = 2;
        execute();
    }

    protected final void onReset()
    {
        if (task != null)
            task.reset();
    }

    public final void stateChanged(StateChangeEvent event)
    {
        task.removeListener(this);
        task = null;
        String[] messages = (String[]) event.getValue();
        if (event.getType() == TaskResult.SUCCESS)
            notifyEvent();
        else if (event.getType() == TaskResult.SUCCESS_WITH_WARNINGS)
            notifyStarted(messages);
        else if (event.getType() == TaskResult.FAILURE_NOT_RESPONDING)
            notifyChanged(messages);
        else
            notifyStopped(messages);
    }
}
