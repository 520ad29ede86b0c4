package unnamed;

/**
 *
 *  Attaches a model change listener to a set of models while a guarded task
 * runs, and detaches it again once the task ends.
 *
 */
final class ChangeListenerBinder
{
    /**
     * Collects the handlers which report the outcome of the task.
     */
    final wmt.common.framework.EventCollector changeDispatcher;

    /**
     * The listener attached to every bound model.
     */
    private final wmt.common.framework.UpdateListener modelChangeListener;

    /**
     * Guard which decides whether this binder may run.
     */
    private final ChangeGuard guard;

    /**
     * Flag indicating whether a model has changed.
     */
    boolean modelDirty;

    /**
     * The models currently bound.
     */
    private wmt.common.framework.ValidatableModel[] modelArray;

    /**
     * Registers the collected listener with the bound models.
     */
    private final wmt.common.framework.ListenerRegistration changeTracker =
        new wmt.common.framework.ListenerRegistration(this);

    /**
     * Flag that tracks whether the models have been unbound.
     */
    private boolean disposed;

    /**
     * Constructor.
     * 
     * @param guard
     *            The guard to acquire and release
     * @param modelChangeListener
     *            The listener to attach to the bound models
     */
    public ChangeListenerBinder(
        ChangeGuard guard,
        wmt.common.framework.UpdateListener modelChangeListener)
    {
        Preconditions.checkNoNulls(guard, modelChangeListener);
        this.guard = guard;
        this.modelChangeListener = modelChangeListener;
        this.changeDispatcher = new wmt.common.framework.EventCollector();
        this.modelDirty = false;
        this.disposed = false;
    }

    /**
     * Attach the listener to the given models, and unbind them again at once
     * if the guard cannot be acquired.
     */
    public final void bindModels(wmt.common.framework.ValidatableModel[] models,
            ResultReporter reporter)
    {
        this.modelArray = models;
        // Listeners are attached before the guard is tried, so a refused guard must still detach
        // them through unbindModels.
        for (int i = 0; i < modelArray.length; ++i)
        {
            models[i].addModelChangeListener(modelChangeListener);
        }

        // The handler is added between begin and end. The listener collected in between is
        // registered with the models only after end.
        this.changeDispatcher.begin();
        this.changeDispatcher.addHandler(new TrackerEventHandler(this, reporter));
        wmt.common.framework.TrackerEventListener commonListener =
            this.changeDispatcher.getListener();

        this.changeDispatcher.end();
        this.changeTracker.register(models,
            new wmt.common.framework.TrackerEventListener[] { commonListener });
        // If the guard cannot be acquired, everything attached above is undone at once and the
        // binder ends up disposed.
        if(shouldStop())
        {
            unbindModels();
        }
    }

    public final void dispose()
    {
        unbindModels();
    }

    public final boolean isDisposed()
    {
        return this.disposed;
    }

    public final boolean isModelDirty()
    {
        return this.modelDirty;
    }

    final boolean shouldStop()
    {
        // True when the guard refuses this binder.
        return !guard.tryAcquire(this);
    }

    /**
     * bindModels must have run first, because modelArray is null until then. The guard is released
     * last, after the listeners and the tracker are detached.
     */
    final void unbindModels()
    {
        for (int i = 0; i < modelArray.length; ++i)
        {
            modelArray[i].removeModelChangeListener(modelChangeListener);
        }
        this.changeDispatcher.stop();
        this.changeTracker.unregister();
        this.disposed = true;
        this.guard.release(this);
    }
}
