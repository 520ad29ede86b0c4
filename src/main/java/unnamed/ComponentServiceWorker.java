package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.UpdateListener;

/**
 * Starts the services of the terminal's components for DependentServiceModel: each start binds the
 * components with a ChangeListenerBinder (which passes their model changes on, registers with each
 * component and, once every one is ready, reports to the model whether all came up, components that
 * did not being named in the warnings); a new start or a cancel disposes of the binder before.
 */
final class ComponentServiceWorker
{
    private final UpdateListener changeListener;
    private final ChangeGuard guard = new ChangeGuard();
    private ChangeListenerBinder binder;

    ComponentServiceWorker(UpdateListener changeListener)
    {
        this.changeListener = changeListener;
    }

    void start(ConfigurableComponent[] started, ResultReporter resultReporter)
    {
        cancel();
        ChangeListenerBinder bound = new ChangeListenerBinder(guard, changeListener);
        synchronized (this)
        {
            binder = bound;
        }
        bound.bindModels(started, resultReporter);
    }

    void cancel()
    {
        ChangeListenerBinder stopped;
        synchronized (this)
        {
            stopped = binder;
            binder = null;
        }
        if (stopped != null && !stopped.isDisposed())
            stopped.dispose();
    }
}
