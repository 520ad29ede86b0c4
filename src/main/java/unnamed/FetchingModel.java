package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ProgressEvent;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.ValidatableModel;

/**
 * One fetch of a LogicalModelService's models: those named by add(ids) for each component of the
 * dependency (DEPENDENT_SERVICES) model, and the groups asked for by createGroup, requested from
 * the control target (the engine) and started for this fetch. The handler hears once, when all are
 * ready, with an OperationResult ("Success" or "Failure"). Cancel releases the models, unless the
 * cache is allowed: then they stay started and a later fetch of them finds them ready.
 */
public final class FetchingModel implements TrackerEventListener
{
    private static final int IDLE = 0, STARTED = 1, PENDING = 2, COMPLETE = 3;

    private final ComponentRegistry dependency;
    private final ControlTarget target;
    private final boolean allowCache;
    private final List ids = new ArrayList();
    private final List groups = new ArrayList();
    private ConfigurableComponent[] components = new ConfigurableComponent[0];
    private Context context = new Context();
    private EventHandler handler;
    private int state = IDLE;

    public FetchingModel(ComponentRegistry dependency, ControlTarget target, boolean allowCache)
    {
        Preconditions.checkNoNulls(dependency, target);
        this.dependency = dependency;
        this.target = target;
        this.allowCache = allowCache;
    }

    /** Begins a fetch of the dependency model's components as they are now; add and createGroup name its models. */
    public synchronized void start()
    {
        components = dependency.getComponents();
        ids.clear();
        groups.clear();
        context = new Context();
        state = STARTED;
    }

    /** Models to fetch for every component. */
    public synchronized void add(ModelIdentifier[] models)
    {
        ids.addAll(Arrays.asList(models));
    }

    /** The models of the source (a component, or null for the terminal's) fetched with the others. */
    public synchronized Context createGroup(ModelIdentifier[] models, ServiceInterface source)
    {
        Context group = target.startRequest(models, source instanceof ConfigurableComponent ? (ConfigurableComponent) source : null);
        groups.add(group);
        return group;
    }

    /** Requests the models and starts them; the handler hears when they are all ready or one failed. */
    public void fetch(EventHandler eventHandler)
    {
        Context all = new Context();
        synchronized (this)
        {
            handler = eventHandler;
            state = PENDING;
            try
            {
                ModelIdentifier[] wanted = (ModelIdentifier[]) ids.toArray(new ModelIdentifier[ids.size()]);
                for (int i = 0; i < components.length; i++)
                {
                    Context got = target.startRequest(wanted, components[i]);
                    for (int j = 0; j < wanted.length; j++)
                        all.put(wanted[j], components[i], got.get(wanted[j]));
                }
                for (int i = 0; i < groups.size(); i++)
                {
                    ValidatableModel[] models = ((Context) groups.get(i)).getModels();
                    for (int j = 0; j < models.length; j++)
                        all.put(null, models[j], models[j]);
                }
            }
            catch (RuntimeException e)
            {
                all = null;
                finish(new OperationResult("Failure", new String[] {"Could not fetch the models: " + e.getMessage(), ""}));
            }
            if (all != null)
                context = all;
        }
        if (all != null)
            target.processResult(this, all, new TrackerEventListener[] {this});
    }

    /** The engine's word on the fetched models: 2 all ready, 4 one failed. */
    public void trackerEventArrived(ProgressEvent event)
    {
        if (event.getType() == 2)
            finish(new OperationResult("Success", new String[0]));
        else if (event.getType() == 4)
            finish(new OperationResult("Failure", new String[] {"Some of the terminal's models are not available.", ""}));
    }

    private void finish(OperationResult result)
    {
        EventHandler told;
        synchronized (this)
        {
            if (state != PENDING)
                return;
            state = COMPLETE;
            told = handler;
        }
        told.onEvent(result);
    }

    /** Ends the fetch; its handler hears nothing more. */
    public void cancel()
    {
        synchronized (this)
        {
            if (state == IDLE)
                return;
            state = IDLE;
            handler = null;
        }
        if (!allowCache)
            target.accept(this);
    }

    public synchronized boolean isComplete()
    {
        return state == COMPLETE;
    }

    public synchronized boolean isPending()
    {
        return state == PENDING;
    }

    /** The fetched models, each under its identifier and component. */
    public synchronized Context getContext()
    {
        return context;
    }

    /** The components the models were fetched for. */
    public synchronized ConfigurableComponent[] getComponents()
    {
        return components;
    }
}
