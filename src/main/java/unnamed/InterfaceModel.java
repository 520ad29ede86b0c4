/*
 * Keeps the set of known interfaces and rebuilds it from the component registry and the interface
 * store whenever either one changes. Entries live in two maps: one looked up by ValueContext for
 * fixed ports and channel lists, and one looked up by label for location-bound interfaces. Each
 * rebuild marks every entry inactive and adds the Ethernet and maintenance ports again. It then
 * applies each collected option set and drops entries that report themselves invalid. Readers get
 * a sorted TreeSet snapshot taken under the same lock as the rebuild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.LocatedComponent;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceComponentBase;

public final class InterfaceModel
        extends ServiceComponentBase implements InterfaceSource {
    /**
     * Entries looked up by ValueContext; updateInterface fills it.
     */
    private final Map interfacesByKey = new HashMap();
    /**
     * Entries looked up by label; multiple option sets from location-bound components fill it.
     */
    private final Map interfacesByName = new HashMap();
    private final InterfaceStore store;
    private final ComponentRegistry sourceModel;
    private static boolean assertionsOff;
    private static final Class componentType = new InterfaceModel[0].getClass().getComponentType();

    static {
        assertionsOff = !componentType.desiredAssertionStatus();
    }

    public InterfaceModel(ServiceDescriptor serviceInfo, InterfaceStore store, ComponentRegistry sourceModel) {
        super(serviceInfo);
        this.store = store;
        this.sourceModel = sourceModel;
        this.addServiceDependencies(this.store);
        this.addServiceDependencies(this.sourceModel);
        this.addMonitoredModel(this.store);
        this.addMonitoredModel(this.sourceModel);
    }

    /**
     * Searches a snapshot linearly for the entry whose context is the same object, and returns
     * null when none matches.
     */
    public final SortableEntry findInterface(ValueContext context) {
        Iterator iterator = this.snapshotInterfaces().iterator();

        InterfaceEntry entry;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
        }
        while ((entry = (InterfaceEntry) iterator.next())
                .getContext() != context);

        return (SortableEntry) entry;
    }

    /**
     * Returns the snapshot as an array in sorted order.
     */
    public final SortableEntry[] getInterfaces() {
        return (SortableEntry[]) this.snapshotInterfaces()
                .toArray(new SortableEntry[0]);
    }

    /**
     * Builds a non-multiple option set from all channels of a component that is not
     * location-bound, pairing each channel name with its interface type.
     */
    private static void collectChannels(ChannelInfo channelInfo, List list) {
        int channelCount = channelInfo.getTotalChannelCount();
        String[] names = new String[channelCount];
        ValueContext[] types = new ValueContext[channelCount];

        for (int i = 0; i < channelCount; ++i) {
            names[i] = channelInfo.getChannelName(i);
            types[i] = channelInfo.getChannelInterfaceType(i);
        }

        list.add(new OptionSet(false, types, names));
    }

    /**
     * Builds a multiple option set from the store's indexes for the component's location id,
     * reading each name and type from the store by index.
     */
    private void collectLocationInterfaces(LocatedComponent component, List list) {
        String location = component.getLocation().getId();
        int[] indexes = this.store.getIndexes(location);
        String[] names = new String[indexes.length];
        ValueContext[] types = new ValueContext[indexes.length];

        for (int i = 0; i < indexes.length; ++i) {
            int index = indexes[i];
            names[i] = this.store.getName(location, index);
            types[i] = this.store.getType(location, index);
        }

        list.add(new OptionSet(true, types, names));
    }

    /**
     * Marks every entry inactive; the rebuild then reactivates those that are still present.
     */
    private void resetState() {
        Iterator iterator = this.snapshotInterfaces().iterator();

        while (iterator.hasNext()) {
            InterfaceEntry entry;
            (entry = (InterfaceEntry) iterator.next()).setActive(false);
        }

    }

    /**
     * Removing through the iterator of a map's values view also removes the entry from the map.
     * Returns whether any entry was removed.
     */
    private static boolean removeStale(Collection collection) {
        boolean removed = false;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            if (!((InterfaceEntry) iterator.next()).isValid()) {
                iterator.remove();
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Copies both maps' values into a TreeSet under the lock, so callers can iterate without the
     * lock and see sorted entries. Entries that compare as equal appear only once.
     */
    private Set snapshotInterfaces() {
        TreeSet snapshot;
        synchronized (this) {
            snapshot = new TreeSet(this.interfacesByKey.values());
            snapshot.addAll(this.interfacesByName.values());
        }

        return snapshot;
    }

    /**
     * Returns true when a new entry was created or an existing one was renamed. A found entry is
     * reactivated either way.
     */
    private boolean updateInterface(ValueContext context, String name) {
        if (this.interfacesByKey.containsKey(context)) {
            InterfaceEntry existing = (InterfaceEntry) this.interfacesByKey.get(context);
            // Guards against a key that is present but mapped to null.
            if (!assertionsOff && existing == null) {
                throw new AssertionError(
                        "The interface " + context + " was null. contains == " + this.interfacesByKey
                                .containsKey(context));
            } else {
                existing.setActive(true);
                if (!existing.getName().equals(name)) {
                    existing.setName(name);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // New entries keyed by context use a PassThroughConverter.
            InterfaceEntry created = new InterfaceEntry(context, name, new PassThroughConverter());
            this.interfacesByKey.put(created.getKey(), created);
            return true;
        }
    }

    /**
     * Multiple option sets go to the label map, and other sets go through updateInterface. Returns
     * whether any entry was created or changed.
     */
    private boolean applyInterfaceEntry(OptionSet optionSet) {
        boolean changed = false;
        int count = optionSet.getOptionCount();

        for (int i = 0; i < count; ++i) {
            if (optionSet.isMultiple()) {
                // The branches below overwrite changed, so earlier changes are kept here and ORed
                // back in afterwards.
                boolean previous = changed;
                ValueContext option = optionSet.getOption(i);
                String label = optionSet.getLabel(i);
                if (this.interfacesByName.containsKey(label)) {
                    InterfaceEntry existing;
                    (existing = (InterfaceEntry) this
                            .interfacesByName.get(label))
                            .setActive(true);
                    // An existing label whose context differs is moved to the new context.
                    if (existing.getContext() != option) {
                        existing.setContext(option);
                        changed = true;
                    } else {
                        changed = false;
                    }
                } else {
                    // New entries keyed by label use an IdentityConverter.
                    InterfaceEntry created = new InterfaceEntry(option, label, new IdentityConverter());
                    this
                            .interfacesByName.put(created.getKey(), created);
                    changed = true;
                }

                changed = previous | changed;
            } else {
                changed |= this.updateInterface(optionSet.getOption(
                        i), optionSet.getLabel(i));
            }
        }

        return changed;
    }

    /**
     * Runs on every change of the store or the registry.
     */
    protected final void onMonitoredModelChange(AttributedEvent event) {
        ArrayList optionSets = new ArrayList();
        ConfigurableComponent[] components;
        int count = (components = this.sourceModel.getComponents()).length;

        for (int i = 0; i < count; ++i) {
            ConfigurableComponent component;
            // Only ChannelInfo components add interfaces. Location-bound ones take their
            // interfaces from the store; the rest list their own channels.
            if ((component = components[i]) instanceof ChannelInfo) {
                if (component instanceof LocatedComponent) {
                    this.collectLocationInterfaces((LocatedComponent) component, optionSets);
                } else {
                    collectChannels((ChannelInfo) component, optionSets);
                }
            }
        }

        boolean changed;
        // The whole rebuild holds the same lock as snapshotInterfaces, so readers never see a
        // half-built set.
        synchronized (this) {
            this.resetState();
            // The two fixed ports are added on every rebuild, so they stay active.
            changed = this.updateInterface(ValueContext.ETHERNET_PORT, "Ethernet Port");
            changed |= this.updateInterface(ValueContext.MAINT_PORT, "Maint V.24 Port");

            for (int i = 0; i < optionSets.size(); ++i) {
                changed |= this.applyInterfaceEntry((OptionSet) optionSets
                                                          .get(i));
            }

            // The non-short-circuit | makes sure both maps are pruned even when changed is already
            // true.
            changed = changed | removeStale(this.interfacesByKey.values())
                    | removeStale(this.interfacesByName.values());
        }

        // Listeners are notified outside the lock, and only when something changed.
        if (changed) {
            this.notifyModelChangeListeners();
        }
    }
}
