/*
 * Handles at most one model change: the handler registers on construction, and on the first change
 * that shouldHandle accepts it unregisters and runs handle. release unregisters without handling.
 * Because markDone is synchronized and checks the done flag, only one caller ever unregisters.
 */
package unnamed;

public abstract class ModelChangeHandler
    implements wmt.common.framework.UpdateListener
{
    private wmt.common.framework.ValidatableModel model;
    private boolean done;

    public ModelChangeHandler(wmt.common.framework.ValidatableModel model)
    {
        Preconditions.checkNoNulls(model);
        this.model = model;
        this.model.addModelChangeListener(this);
    }

    public final void modelChanged(wmt.common.framework.AttributedEvent event)
    {
        if (shouldHandle() && markDone())
            handle();
    }

    protected abstract void handle();

    public final void release()
    {
        markDone();
    }

    /**
     * Returns true for the first caller only; every later call returns false.
     */
    private synchronized boolean markDone()
    {
        if (done)
        {
            return false;
        }
        else
        {
            model.removeModelChangeListener(this);
            done = true;
            return true;
        }
    }

    protected abstract boolean shouldHandle();
}
