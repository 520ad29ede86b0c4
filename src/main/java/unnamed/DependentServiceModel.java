/*
 * Keeps a cache of configurable components loaded from a group provider for the logical components
 * of a channelized store, and reloads it whenever the store's total channel count or the set of
 * protection channels in the channel model changes. Preparing the service reloads if needed, fixes
 * a baseline signature and starts a worker over the components, with progress sent as a percentage
 * through the event dispatcher. publishSignatureChanges lets each notifier reconcile the current
 * signature against that baseline, then makes the current one the baseline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class DependentServiceModel extends wmt.common.framework.ServiceComponentBase
        implements wmt.common.framework.ComponentRegistry, ModuleModel, ConfigModel
{
    /**
     * Holds the components from the last reload; all lookups read from here.
     */
    private final ComponentList componentCache;
    private final GroupProvider configStore;
    private final ChannelModel serviceStore;
    private final wmt.common.framework.ChannelizedComponent componentsModel;
    /**
     * Each entry is cast to BinaryRelationListener and given its own SetReconciler when notifyDiff
     * runs.
     */
    private final Set notifiers;
    /**
     * Signature seen by the last refreshSignature; clearing it makes the next check report a
     * change unless the new signature is also empty.
     */
    private final Set previousSignature;
    /**
     * Signature at the last publish; null before the first onPrepareService and again after
     * onRenewServiceInformation.
     */
    Set baseline;
    final wmt.common.framework.ComponentEventSupport dispatcher = new wmt.common.framework.ComponentEventSupport();

    private final ComponentServiceWorker serviceWorker;
    private final OwnedChangeListener ownedChangeListener;

    /**
     * Total channel count recorded at the last reload; -1 means none has happened yet.
     */
    private int lastGeneration;

    int updateCount;

    /**
     * Component count taken in onPrepareService and used as the denominator in updateProgress.
     */
    private int totalCount;

    public DependentServiceModel(wmt.common.framework.ServiceDescriptor descriptor,
                                 wmt.common.framework.ChannelizedComponent componentStore,
                                 ChannelModel channelStore,
                                 GroupProvider configStore)
    {
        super(descriptor);
        componentCache = new ComponentList();
        notifiers = new HashSet();
        previousSignature = new HashSet();
        baseline = null;
        serviceWorker = new ComponentServiceWorker(new ServiceCountUpdater(this));
        ownedChangeListener = new OwnedChangeListener(this);
        lastGeneration = -1;
        updateCount = 0;
        totalCount = 0;
        // The config store becomes a service dependency but is not a monitored model, so a change
        // in it alone never reaches onMonitoredModelChange.
        Preconditions.checkNoNulls(componentStore, channelStore, configStore);
        componentsModel = componentStore;
        serviceStore = channelStore;
        this.configStore = configStore;
        addServiceDependencies(componentsModel);
        addServiceDependencies(serviceStore);
        addServiceDependencies(this.configStore);
        addMonitoredModel(componentsModel);
        addMonitoredModel(serviceStore);
        setNotifyOnStartListening(false);
    }
    
    public final void addListener(wmt.common.framework.ComponentChangeListener listener)
    {
        dispatcher.addListener(listener);
    }

    public final void removeListener(wmt.common.framework.ComponentChangeListener listener)
    {
        dispatcher.removeListener(listener);
    }



    public final wmt.common.framework.ConfigurableComponent[] getComponents()
    {
        // synchronize waits until no other thread holds this object's monitor before the cache is
        // read.
        synchronize();
        return componentCache.getComponents();
    }

    public final wmt.common.framework.ConfigurableComponent getComponent(String key)
    {
        synchronize();
        return componentCache.findByLocation(key);
    }

    public final wmt.common.framework.NsmMarker[] getProtectedComponents()
    {
        synchronize();
        return componentCache.getProtectableComponents();
    }

    // ComponentRegistry's names for getProtectedComponents and findComponent.
    public final wmt.common.framework.NsmMarker[] getMarkers()
    {
        return getProtectedComponents();
    }

    public final wmt.common.framework.ConfigurableComponent getComponent(wmt.common.framework.ComponentContext context)
    {
        return findComponent(context);
    }

    public final wmt.common.framework.ConfigurableComponent findComponent(wmt.common.framework.ComponentContext context)
    {
        // Unlike the other lookups, this one reads the cache without calling synchronize first.
        return componentCache.findByContext(context);
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event)
    {
        if(event.getSource() == componentsModel || event.getSource() == serviceStore)
        {
            // Both checks are evaluated before the test, so refreshSignature always records the
            // latest signature even when the generation has already changed.
            boolean serviceChanged = hasGenerationChanged();
            boolean signatureChanged = refreshSignature();
            if(serviceChanged || signatureChanged)
            {
                reload(false);
                notifyModelChangeListeners();
            }
        }
        // The base class is notified for every event, including ones from sources that cannot
        // trigger a reload.
        super.onMonitoredModelChange(event);
    }

    protected final void onPrepareService()
    {
        boolean serviceChanged = hasGenerationChanged();
        boolean signatureChanged = refreshSignature();
        // old is taken after refreshSignature, so it equals previousSignature; if the channels
        // differ by the time next is taken, previousSignature is emptied so the next check reports
        // a change.
        Set old = buildSignature();
        if(serviceChanged || signatureChanged)
        {
            reload(false);
            notifyModelChangeListeners();
        }
        Set next = buildSignature();
        if(!old.equals(next))
            previousSignature.clear();
        // The baseline is set only once, then kept until publishSignatureChanges refreshes it or
        // onRenewServiceInformation drops it.
        if(baseline == null)
            baseline = new HashSet(next);
        // totalCount is set before updateProgress so the first percentage uses the new component
        // count.
        totalCount = getComponents().length;
        updateProgress();
        serviceWorker.start(getComponents(), new ResultReporter(this));
    }

    protected final void onRenewServiceInformation()
    {
        // Resetting the generation, the last signature and the baseline makes the next check treat
        // the model as changed and take a fresh baseline.
        lastGeneration = -1;
        previousSignature.clear();
        baseline = null;
        super.onRenewServiceInformation();
        updateProgress();
    }

    protected final void onCancelService()
    {
        // The worker is stopped before the base class handles the cancel, and then progress is
        // reported again.
        serviceWorker.cancel();
        super.onCancelService();
        updateProgress();
    }

    private boolean hasGenerationChanged()
    {
        return lastGeneration != componentsModel.getTotalChannelCount();
    }

    private void reload(boolean cleanSlate)
    {
        // Loads components for the store's logical components and records the channel count
        // reached by this load as the new generation; the cleanSlate argument is not read.
        ItemGroup items = configStore.loadComponents(componentsModel.getLogicalComponents());
        wmt.common.framework.ConfigurableComponent components[] = items.getItems();
        lastGeneration = componentsModel.getTotalChannelCount();
        // A non-null group label is shown as a warning, paired with an empty string.
        if(items.getLabel() != null)
            addWarningMessages(new String[] {items.getLabel(), ""});
        wmt.common.framework.ConfigurableComponent acomponent[];
        int j = (acomponent = components).length;
        for(int i = 0; i < j; i++)
        {
            wmt.common.framework.ConfigurableComponent component = acomponent[i];
            component.setOwnedModelChangeListener(ownedChangeListener);
        }

        // The cache gets a new ArrayList copy of the loaded array.
        ArrayList componentList = new ArrayList(Arrays.asList(components));
        componentCache.setComponents(componentList);
        updateCount++;
    }

    final Set buildSignature()
    {
        // Each channel must be a ProtectionInfo; entries that EntryComparator ranks as equal are
        // kept only once.
        Set convertedSignature = new TreeSet(new EntryComparator());
        Collection signature = serviceStore.getChannels();
        for(Iterator iterator = signature.iterator(); iterator.hasNext();)
        {
            ProtectionInfo info = (ProtectionInfo)iterator.next();
            convertedSignature.add(new ProtectionEntry(info));
        }

        return convertedSignature;
    }

    private void notifyDiff(Set current, Set old)
    {
        // Nothing is sent when both sets are empty; otherwise every notifier gets a fresh
        // SetReconciler of old and current.
        if(current.size() == 0 && old.size() == 0)
            return;
        for(Iterator iterator = notifiers.iterator(); iterator.hasNext();)
        {
            BinaryRelationListener listener = (BinaryRelationListener)iterator.next();
            new SetReconciler(old, current).reconcile(listener);
        }

    }

    private boolean refreshSignature()
    {
        // Returns true and stores the new signature only when it differs from the stored one.
        Set signature = buildSignature();
        if(signature.equals(previousSignature))
        {
            return false;
        } else
        {
            previousSignature.clear();
            previousSignature.addAll(signature);
            return true;
        }
    }

    private void synchronize()
    {
        synchronized(this)
        {
        }
    }

    final void updateProgress()
    {
        wmt.common.framework.ConfigurableComponent components[] = componentCache.getComponents();
        int completed = 0;
        wmt.common.framework.ConfigurableComponent acomponent[];
        int j = (acomponent = components).length;
        for(int i = 0; i < j; i++)
        {
            wmt.common.framework.ConfigurableComponent component = acomponent[i];
            if(component.isServiceReady())
                completed++;
        }

        // For example, 3 ready out of 4 gives 75; with totalCount 0 and nothing ready, 0/0 is NaN,
        // which casts to 0.
        int progress = (int)((float)completed / (float)totalCount * 100F);
        // The percentage travels as the event's payload, boxed by PositionMap.boxInt.
        dispatcher.fire(new wmt.common.framework.ComponentChangeEvent(this, wmt.common.framework.TerminalServicesEventType.componentLoaded, PositionMap.boxInt(progress)));
    }

    /**
     * Reports the differences between the current signature and the baseline,
     * then makes the current signature the new baseline.
     */
    final void publishSignatureChanges()
    {
        Set current = buildSignature();
        // The baseline must have been set by onPrepareService first; this is checked only when
        // assertions are enabled, and the set is refilled in place rather than replaced.
        assert baseline != null;
        notifyDiff(current, baseline);
        baseline.clear();
        baseline.addAll(current);
    }

    final void completePrepareService()
    {
        // This gives outside callers access to the base class's prepare step, which this class
        // overrides.
        super.onPrepareService();
    }

    final void failService(String[] messages)
    {
        // This gives outside callers access to the base class's failure handling, passing the
        // messages through unchanged.
        super.onServiceFailed(messages);
    }
}
