/*
 * Caches models per component kind. Local models are built on demand through a builder, and other
 * client types are delegated to registered alternate providers. A default provider, when given, is
 * registered under the DEFAULT client type and registered again after the alternates are cleared.
 * One shared change listener is attached to newly built models and can later be moved across
 * cached ones. Service-manager calls are forwarded to a dispatcher created with a callback to this
 * registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModelRegistry
    implements ModelProvider, wmt.common.framework.ServiceManager
{

    public ModelRegistry(ModelProvider defaultProvider)
    {
        builder = null;
        models = new HashMap();
        domain = new HashSet();
        alternateProviders = new HashMap();
        dispatcher = new ServiceDispatcher(new DispatcherCallback(this));
        this.defaultProvider = defaultProvider;
        installDefaultProvider();
    }

    /**
     * Runs from the constructor and after clearing, so the default provider survives
     * clearAlternateModelProviders.
     */
    private void installDefaultProvider()
    {
        if(defaultProvider != null)
            addAlternateModelProvider(ColorKey.DEFAULT, defaultProvider);
    }

    public final void addAlternateModelProvider(ColorKey client, ModelProvider provider)
    {
        // A later provider for the same client type replaces the earlier one, the default
        // included.
        alternateProviders.put(client, provider);
    }

    public final void clearAlternateModelProviders()
    {
        alternateProviders.clear();
        installDefaultProvider();
    }

    public final void setModelBuilder(BaseModelProvider builder)
    {
        this.builder = builder;
    }

    /**
     * LOCAL requests use the local cache and builder. Any other client type asks its alternate
     * provider for that provider's LOCAL model, and gets null when none is registered.
     * startExisting reaches only alternate providers.
     */
    public final wmt.common.framework.ValidatableModel getModel(ComponentKind type, ColorKey clientType, boolean startExisting)
    {
        wmt.common.framework.ValidatableModel candidate = null;
        Preconditions.checkNoNulls(type, clientType);
        if(clientType == ColorKey.LOCAL)
            candidate = buildModel(type);
        else
        {
            ModelProvider provider = (ModelProvider)alternateProviders.get(clientType);
            if(provider != null)
                candidate = provider.getModel(type, ColorKey.LOCAL, startExisting);
        }
        return candidate;
    }

    public final void putModel(ComponentKind domain, wmt.common.framework.ValidatableModel model)
    {
        // Only EXTERNAL models may be stored directly, and this is checked only with assertions
        // enabled. A stored model replaces any cached one and is not given the change listener.
        if(!(assertionsDisabled || domain == ComponentKind.EXTERNAL))
            throw new AssertionError();
        models.put(domain, model);
    }

    /**
     * Synchronized so two callers cannot both build the same kind. A cached model is returned
     * before the builder is consulted, so a missing builder only matters for uncached kinds.
     */
    private synchronized wmt.common.framework.ValidatableModel buildModel(ComponentKind domain)
    {
        wmt.common.framework.ValidatableModel model;
        if(models.containsKey(domain))
        {
            model = (wmt.common.framework.ValidatableModel)models.get(domain);
            return model;
        }
        if(builder == null)
            throw new IllegalStateException("Builder has not been set.");
        model = builder.createModel(domain);
        // A null result is not cached, so the next request for that kind asks the builder again.
        if(model != null)
        {
            models.put(domain, model);
            if(modelListener != null)
                model.addModelChangeListener(modelListener);
        }
        return model;
    }

    public final void start()
    {
        dispatcher.start(true);
    }

    public final void stop()
    {
        dispatcher.stop();
    }

    public final void addSubscriber(wmt.common.framework.Lifecycle listener)
    {
        dispatcher.addSubscriber(listener);
    }

    public final void reportFailure(wmt.common.framework.TextReport error)
    {
        dispatcher.reportFailure(error);
    }

    public final void registerService(wmt.common.framework.ServiceHost service)
    {
        dispatcher.registerService(service);
    }

    public final void notifyServiceReady(wmt.common.framework.ServiceHost service)
    {
        dispatcher.notifyServiceReady(service);
    }

    public final wmt.common.framework.ManagerConfig getPolicy()
    {
        return dispatcher.getPolicy();
    }

    public final synchronized void setModelChangeListener(wmt.common.framework.UpdateListener listener)
    {
        // With assertions enabled, once a listener is installed only that same listener may be
        // passed again. Replacing it or clearing it with null fails the assertion.
        if(!assertionsDisabled && modelListener != null && modelListener != listener)
            throw new AssertionError();
        for(Iterator it = models.values().iterator(); it.hasNext();)
        {
            wmt.common.framework.ValidatableModel m = (wmt.common.framework.ValidatableModel)it.next();
            // Only change-tracked models have the listener moved here: the old one is removed and
            // the new one added. Passing null only removes.
            if(!(m instanceof wmt.common.framework.ChangeTrackedModel))
                continue;
            if(modelListener != null)
                m.removeModelChangeListener(modelListener);
            if(listener != null)
                m.addModelChangeListener(listener);
        }

        modelListener = listener;
    }

    public final synchronized List getModels(int flags)
    {
        List subset = new ArrayList();
        for(Iterator it = models.values().iterator(); it.hasNext();)
        {
            Object m = it.next();
            boolean included = false;
            // Flags 0 selects every model, 1 change-tracked models and 2 service hosts. Any other
            // value yields an empty list.
            switch(flags)
            {
            default:
                break;

            case 0:
                included = true;
                break;

            case 1:
                included = m instanceof wmt.common.framework.ChangeTrackedModel;
                break;

            case 2:
                included = m instanceof wmt.common.framework.ServiceHost;
                break;
            }
            if(included)
                subset.add(m);
        }

        return subset;
    }

    public final String toString()
    {
        return (new StringBuilder()).append(super.toString()).append(" DOMAIN:").append(domain).toString();
    }

    public final void registerCsListener(wmt.common.framework.Startable listener)
    {
        dispatcher.addStartable(listener);
    }

    static void renewAllServiceInformation(ModelRegistry registry)
    {
        // Walks the models map directly and asks each service-host model to renew its service
        // information.
        for(Iterator it = registry.models.values().iterator(); it.hasNext();)
        {
            Object model = it.next();
            if(model instanceof wmt.common.framework.ServiceHost)
                ((wmt.common.framework.ServiceHost)model).renewServiceInformation();
        }
    }

    private static boolean assertionsDisabled = !(unnamed.ModelRegistry.class.desiredAssertionStatus());

    private wmt.common.framework.UpdateListener modelListener;
    private BaseModelProvider builder;
    final Map models;
    private final Set domain;
    private Map alternateProviders;
    private final ModelProvider defaultProvider;
    private final ServiceDispatcher dispatcher;
}
