package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ProgressEvent;
import wmt.common.framework.ServiceClientListener;
import wmt.common.framework.ServiceHost;
import wmt.common.framework.ServiceStatusEvent;
import wmt.common.framework.TrackerEventListener;
import wmt.common.framework.UpdateListener;
import wmt.common.framework.ValidatableModel;

/**
 * The terminal model engine: the control target that the start, the login and the screens ask for
 * the terminal's models. A request (startRequest) gets each model named by a ModelIdentifier
 * from the module it names (a module's screen), else from the engine's model pool, and hands them
 * over in a Context; processing it for a client
 * (processResult) starts the models that are services for that client and tells the request's
 * listeners, and those registered, when every model is ready: progress type 2 when all are
 * available, 4 when one failed. The client's drop to idle (accept) releases its models. Its data
 * service (getState) reads and writes the terminal's values through the engine's DeviceContext;
 * as the COMMAND_RUNNER it names the terminal's command pages and, as the terminal's information
 * (ComponentInfo2), gives its address.
 */
public class DeviceAgent implements ControlSession, ServiceItem, ModelProvider, PresentationModel, wmt.common.framework.CommandRunner,
    wmt.common.framework.ComponentInfo2, ViewParameters
{
    private final DeviceContext context = new DeviceContext();
    private final Owner owner;
    private final ModelProvider models;
    private final List registered = new ArrayList();
    /** client -> the models it was started for */
    private final Map clients = new HashMap();
    private final List pending = new ArrayList();
    private boolean ready;
    private OperationFactory2 operationFactory;

    /** @param models the terminal's model pool (the models the program's factories build), or null */
    public DeviceAgent(ModelProvider models)
    {
        this.models = models;
        this.owner = new Owner(context, this);
    }

    /**
     * The engine itself under the kinds that name it; the pool's models otherwise. The engine is the
     * pool's DEFAULT provider, so a DEFAULT (or LOCAL) model is the pool's own (LOCAL) one.
     */
    public ValidatableModel getModel(ComponentKind kind, ColorKey key, boolean required)
    {
        if (kind == ComponentKind.DEVICE_AGENT || kind == ComponentKind.COMMAND_RUNNER || kind == ComponentKind.CONTROL_TARGET || kind == ComponentKind.DEVICE_INFO
            || kind == ComponentKind.PRESENTATION || kind == ComponentKind.SCREEN || kind == ComponentKind.PARAMETERS || kind == ComponentKind.SERVICE_ITEM)
            return this;
        ColorKey own = key == ColorKey.DEFAULT ? ColorKey.LOCAL : key;
        return models == null ? null : models.getModel(kind, own, required);
    }

    public Context startRequest(ModelIdentifier[] ids, ConfigurableComponent component)
    {
        Context result = new Context();
        for (int i = 0; i < ids.length; i++)
        {
            ColorKey key = ids[i].getExtra() == null ? ColorKey.DEFAULT : ids[i].getExtra();
            // A module's screen reads the module's models; those it has not, the terminal's.
            ValidatableModel model = component == null ? null : component.getModel(ids[i].getModel(), key, true);
            if (model == null)
                model = getModel(ids[i].getModel(), key, true);
            if (model == null)
                throw new IllegalStateException("no model " + ids[i]);
            result.put(ids[i], null, model);
        }
        return result;
    }

    /** Starts the context's models for the client; the listeners hear when they are all ready. */
    public void processResult(Object root, Context information, TrackerEventListener[] listeners)
    {
        Request request = new Request(root, information.getModels(), listeners);
        synchronized (this)
        {
            pending.add(request);
            List started = (List) clients.get(root);
            if (started == null)
                clients.put(root, started = new ArrayList());
            started.add(request);
        }
        request.start();
    }

    /** The client has dropped to idle: its models are released. */
    public void accept(Object root)
    {
        List started;
        synchronized (this)
        {
            started = (List) clients.remove(root);
            if (started != null)
                pending.removeAll(started);
        }
        for (int i = 0; started != null && i < started.size(); i++)
            ((Request) started.get(i)).release();
    }

    public synchronized boolean isDone()
    {
        return pending.isEmpty();
    }

    public synchronized boolean isActive()
    {
        return !clients.isEmpty();
    }

    /** Whether the last request to finish had all its models: the terminal answered it. */
    public synchronized boolean isReady()
    {
        return ready;
    }

    /** Hears of every request that finishes, until reset. */
    public synchronized void register(TrackerEventListener listener)
    {
        registered.add(listener);
    }

    public synchronized void reset()
    {
        registered.clear();
    }

    /** Requests not finished yet are dropped: their listeners hear nothing more. */
    public synchronized void cancel()
    {
        pending.clear();
    }

    /** The models stop reading the terminal. */
    public void pause()
    {
        context.setActive(false);
    }

    /** Every request is dropped and its models released; nothing is read from the terminal. */
    public void stop()
    {
        Object[] roots;
        synchronized (this)
        {
            roots = clients.keySet().toArray();
            pending.clear();
        }
        for (int i = 0; i < roots.length; i++)
            accept(roots[i]);
        pause();
    }

    public Owner getState()
    {
        return owner;
    }

    /** The device context the engine reads and writes the terminal through. */
    public DeviceContext getContext()
    {
        return context;
    }

    /** The factory that builds the terminal's models (the settings hand it over once loaded). */
    public OperationFactory2 getOperationFactory()
    {
        return operationFactory;
    }

    public void setOperationFactory(OperationFactory2 operationFactory)
    {
        this.operationFactory = operationFactory;
    }

    /** The data service, as the Ethernet status view takes it (ViewParameters). */
    public Owner getModel()
    {
        return owner;
    }

    /** The data service, as the history panel takes it (ServiceItem). */
    public Object getContent()
    {
        return owner;
    }

    /** The data service, as the model providers take it (PresentationModel). */
    public Owner getOwner()
    {
        return owner;
    }

    /** The page of the terminal's web server that prints the command's output. */
    public String getCommandUrl(String command)
    {
        TerminalConnection connection = wmt.common.framework.ConnectionManager.getInstance().getConnection();
        String host = connection == null ? "127.0.0.1" : connection.getAddress().getHostAddress();
        return "http://" + host + ":" + wmt.common.framework.ObjectDefinitionsManager.getInstance().getPort() + "/" + command;
    }

    /** The address of the connected terminal, null while none is connected. */
    public String getKey()
    {
        TerminalConnection connection = wmt.common.framework.ConnectionManager.getInstance().getConnection();
        return connection == null ? null : connection.getAddress().getHostAddress();
    }

    public String getDescription()
    {
        return getKey();
    }

    public RemoteService getConfiguration()
    {
        String address = getKey();
        return address == null ? RemoteService.UNKNOWN : new RemoteService(address);
    }

    /** As a service the engine is ready at once; it is available while the terminal is connected. */
    public boolean isServiceReady()
    {
        return true;
    }

    public boolean isServiceAvailable()
    {
        return context.isReady();
    }

    public void registerServiceRequest(Object client, ServiceClientListener listener)
    {
        listener.handleStatus(new ServiceStatusEvent(this, getName(), 2, null));
    }

    public void deregisterServiceRequest(Object client)
    {
    }

    public void renewServiceInformation()
    {
    }

    /** Has every model started for a client read the terminal again (the tool bar's Refresh); not the service's
     *  renewServiceInformation, which a model renewed here calls again when the engine is among its dependants. */
    public void renewClientModels()
    {
        // A lost connection is opened again first.
        wmt.common.framework.ConnectionManager.getInstance().getConnection();
        java.util.Set renewed = new java.util.LinkedHashSet();
        List requests = new ArrayList();
        synchronized (this)
        {
            for (Iterator it = clients.values().iterator(); it.hasNext();)
                requests.addAll((List) it.next());
        }
        for (Iterator r = requests.iterator(); r.hasNext();)
            renewed.addAll(java.util.Arrays.asList(((Request) r.next()).models));
        java.util.Set failed = new java.util.HashSet();
        for (Iterator it = renewed.iterator(); it.hasNext();)
        {
            Object model = it.next();
            // Not one still being prepared: it reads the terminal already, and renewed, the preparation under
            // way would end on what the renewal cleared (DependentServiceModel's baseline, for Alarm Actions).
            // Nor one whose read failed, or that of a model it depends on (ready, not available): renewed, it stays failed.
            if (model instanceof ServiceHost && model != this)
                if (wmt.common.framework.ServiceComponentBase.hasFailed((ServiceHost) model))
                    failed.add(model);
                else if (((ServiceHost) model).isServiceReady())
                    ((ServiceHost) model).renewServiceInformation();
        }
        // A model whose read failed, or that of a model it depends on (one still being prepared too: it would end failed),
        // is read again from the start: the clients here let it go, which stops it (and the dependants it failed on that
        // none else holds: a failed one that another screen's model holds too is let go by that model, restarted here as
        // well), then ask for it again, and wait for it as at first.
        for (int pass = 0; pass < 2; pass++)
            for (Iterator r = requests.iterator(); r.hasNext();)
                ((Request) r.next()).restart(failed, pass == 0);
        // The values the screens read through the engine's session, too.
        context.refresh();
    }

    public Listener getResult()
    {
        return context.getConfig();
    }

    /** The terminal's modules, the roots of its component tree: none while no model lists them (see notes). */
    /** The terminal's modules, as the module screens list them (a screen opened for a unit finds it here). */
    public ConfigurableComponent[] getConfigurableComponents()
    {
        ValidatableModel modules = getModel(ComponentKind.DEPENDENT_SERVICES, ColorKey.DEFAULT, false);
        return modules instanceof wmt.common.framework.ComponentRegistry
            ? ((wmt.common.framework.ComponentRegistry) modules).getComponents() : new ConfigurableComponent[0];
    }

    public boolean isModelValid()
    {
        return context.isReady();
    }

    public String getName()
    {
        return "DeviceAgent";
    }

    public void addModelChangeListener(UpdateListener listener)
    {
    }

    public void removeModelChangeListener(UpdateListener listener)
    {
    }

    /** One request processed for a client: its models and listeners, told once when all are ready. */
    private final class Request implements ServiceClientListener
    {
        private final Object root;
        private final ValidatableModel[] models;
        private final TrackerEventListener[] listeners;

        Request(Object root, ValidatableModel[] models, TrackerEventListener[] listeners)
        {
            this.root = root;
            this.models = models;
            this.listeners = listeners;
        }

        void start()
        {
            for (int i = 0; i < models.length; i++)
                if (models[i] instanceof ServiceHost && models[i] != DeviceAgent.this)
                    ((ServiceHost) models[i]).registerServiceRequest(root, this);
            handleStatus(null);
        }

        /** Lets go of (release) or asks again for those of its models given. */
        void restart(java.util.Set given, boolean release)
        {
            boolean asked = false;
            for (int i = 0; i < models.length; i++)
                if (given.contains(models[i]) && release)
                    ((ServiceHost) models[i]).deregisterServiceRequest(root);
                else if (given.contains(models[i]))
                {
                    ((ServiceHost) models[i]).registerServiceRequest(root, this);
                    asked = true;
                }
            if (!asked)
                return;
            synchronized (DeviceAgent.this)
            {
                if (!pending.contains(this))
                    pending.add(this);
            }
            handleStatus(null);
        }

        void release()
        {
            for (int i = 0; i < models.length; i++)
                if (models[i] instanceof ServiceHost && models[i] != DeviceAgent.this)
                    ((ServiceHost) models[i]).deregisterServiceRequest(root);
        }

        /** A model's service changed: once every one is ready, the request is finished. */
        public void handleStatus(ServiceStatusEvent event)
        {
            boolean available = true;
            for (int i = 0; i < models.length; i++)
            {
                if (models[i] instanceof ServiceHost && models[i] != DeviceAgent.this)
                {
                    ServiceHost service = (ServiceHost) models[i];
                    if (!service.isServiceReady())
                        return;
                    available &= service.isServiceAvailable();
                }
            }
            final List told = new ArrayList();
            synchronized (DeviceAgent.this)
            {
                if (!pending.remove(this))
                    return;
                ready = available;
                told.addAll(java.util.Arrays.asList(listeners));
                told.addAll(registered);
            }
            final ProgressEvent progress = new ProgressEvent(DeviceAgent.this);
            progress.setType(available ? 2 : 4);
            progress.setTotalToComplete(models.length);
            progress.setCompleted(models.length);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    for (Iterator it = told.iterator(); it.hasNext();)
                        ((TrackerEventListener) it.next()).trackerEventArrived(progress);
                }
            });
        }
    }
}
