package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceClientListener;
import wmt.common.framework.ServiceStatusEvent;
import wmt.common.framework.UpdateListener;

/**
 * Starts the services of the terminal's components for DependentServiceModel: registers with each
 * component, passes their model changes on, and once every one is ready reports to the model
 * whether all came up (components that did not are named in the warnings).
 */
final class ComponentServiceWorker implements ServiceClientListener
{
    private final UpdateListener changeListener;
    private ConfigurableComponent[] components = new ConfigurableComponent[0];
    private ResultReporter reporter;

    ComponentServiceWorker(UpdateListener changeListener)
    {
        this.changeListener = changeListener;
    }

    void start(ConfigurableComponent[] started, ResultReporter resultReporter)
    {
        cancel();
        synchronized (this)
        {
            components = started;
            reporter = resultReporter;
        }
        for (int i = 0; i < started.length; i++)
        {
            started[i].addModelChangeListener(changeListener);
            started[i].registerServiceRequest2(this, this);
        }
        // With no component there is nothing to wait for.
        if (started.length == 0)
            handleStatus(null);
    }

    void cancel()
    {
        ConfigurableComponent[] stopped;
        synchronized (this)
        {
            stopped = components;
            components = new ConfigurableComponent[0];
            reporter = null;
        }
        for (int i = 0; i < stopped.length; i++)
        {
            stopped[i].deregisterServiceRequest2(this);
            stopped[i].removeModelChangeListener(changeListener);
        }
    }

    /** A component's service changed: once every one is ready, the outcome is reported once. */
    public void handleStatus(ServiceStatusEvent event)
    {
        ResultReporter told;
        List unavailable = new ArrayList();
        synchronized (this)
        {
            if (reporter == null)
                return;
            for (int i = 0; i < components.length; i++)
            {
                if (!components[i].isServiceReady())
                    return;
                if (!components[i].isServiceAvailable())
                    unavailable.add(components[i].getName() + " is not available.");
            }
            told = reporter;
            reporter = null;
        }
        if (unavailable.isEmpty())
            told.finish();
        else
            told.finishWithWarnings((String[]) unavailable.toArray(new String[unavailable.size()]));
    }
}
