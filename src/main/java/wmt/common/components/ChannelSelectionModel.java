/*
 * Presents a filtered view of an upstream registry. When its dependencies report ready, it copies
 * the upstream entries the filter accepts into a list and into lookup maps keyed by OID and by
 * index. Registry queries are answered from those stored entries. Definition lookups are passed to
 * the upstream registry, but only for entries held here, so callers never see what the filter
 * rejected. The stored state is rebuilt whole on each readiness callback, so queries made before
 * the first callback find nothing.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import unnamed.EntryNode;
import unnamed.EventFilter;
import unnamed.Preconditions;
import unnamed.Registry;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * Exposes the entries of an upstream registry that a filter accepts.
 */
public final class ChannelSelectionModel extends ServiceComponentBase implements Registry {

    /**
     * Source of all entries and definitions. It and the filter are both registered as service
     * dependencies, which is what drives onDependantsReady.
     */
    private Registry upstream = null;
    private EventFilter filter = null;
    private final List pendingItems = new ArrayList();
    /**
     * Accepted entries in upstream order. getEntries and createTreeModel both read this order.
     */
    private final List acceptedItems = new ArrayList();
    /**
     * Accepted entries keyed by OID, with the map below keyed by boxed index; the list and both
     * maps are filled together.
     */
    private final Map itemsByOid = new HashMap();
    private final Map itemsByIndex = new HashMap();

    public ChannelSelectionModel(final Registry upstream, final EventFilter filter, final ServiceDescriptor descriptor) {
        super(descriptor);

        Preconditions.checkNoNulls(upstream, filter);
        this.upstream = upstream;
        this.filter = filter;
        setAlwaysAvailable();
        addServiceDependencies(this.upstream);
        addServiceDependencies(this.filter);
    }

    @Override
    protected final void onDependantsReady() {
        // Clean up our stored entries
        pendingItems.clear();
        acceptedItems.clear();
        itemsByOid.clear();
        itemsByIndex.clear();

        // Keep only the upstream entries the filter accepts; duplicates are rejected
        for (ComponentEntry entry : this.upstream.getEntries()) {
            // Only accepted entries are in the maps. An entry whose OID or index matches an
            // earlier accepted entry throws, even if the filter would reject it. For example, with
            // index 3 already accepted, any later entry with index 3 throws, while a clash with an
            // earlier rejected entry passes.
            if (itemsByOid.containsKey(entry.getOid()) || itemsByIndex.containsKey(new Integer(entry.getIndex()))) {
                throw new IllegalArgumentException(entry
                        .toString() + " " + itemsByOid.containsKey(entry.getOid())
                        + " " + itemsByIndex.containsKey(new Integer(entry.getIndex())));
            }

            if (filter.accepts(entry.getOid())) {
                acceptedItems.add(entry);
                itemsByOid.put(entry.getOid(), entry);
                itemsByIndex.put(new Integer(entry.getIndex()), entry);
            }
        }

        // The base-class call comes after the rebuild, so anything it sets off sees the new
        // entries.
        super.onDependantsReady();
    }

    public final ComponentEntry getEntryByOid(EventOID oid) {
        // A null OID is refused with an explicit exception instead of being looked up.
        if (oid == null) {
            throw new NullPointerException();
        }

        return (ComponentEntry) itemsByOid.get(oid);
    }

    public final ComponentEntry getEntryByIndex(int i) {
        // An index with no accepted entry gives null.
        return (ComponentEntry) itemsByIndex.get(new Integer(i));
    }

    public final ComponentEntry[] getEntries() {
        // Sizing the array exactly lets toArray fill and return it; an empty model yields a
        // zero-length array, not null.
        final ComponentEntry[] tArray = new ComponentEntry[this.acceptedItems.size()];
        return (ComponentEntry[]) this.acceptedItems.toArray(tArray);
    }

    /** The upstream definitions, for entries this model holds; null for the others. */
    public final EventDefinition descriptorAt(int index) {
        return getEntryByIndex(index) == null ? null : upstream.descriptorAt(index);
    }

    public final EventDefinition findById(int id) {
        // The id is checked against the index map, so an upstream definition is returned only when
        // an accepted entry has that index.
        return getEntryByIndex(id) == null ? null : upstream.findById(id);
    }

    public final EventDefinition findDefinition(EventOID oid) {
        return getEntryByOid(oid) == null ? null : upstream.findDefinition(oid);
    }

    public final EntryTreeModel getTreeBuilder() {
        // Builds a new tree on every call, like createTreeModel.
        return createTreeModel();
    }

    /**
     * Each call builds a fresh tree with one node per accepted entry, in list order, so a later
     * rebuild of this model leaves a tree already returned unchanged.
     */
    public final EntryTreeModel createTreeModel() {
        final EntryTreeModel model = new EntryTreeModel();
        final ListIterator iterator = this.acceptedItems.listIterator();

        while (iterator.hasNext()) {
            final ComponentEntry entry = (ComponentEntry) iterator.next();
            assert entry != null;
            model.addEntry(new EntryNode(entry));
        }
        return model;
    }

    @Override
    public final boolean isModelValid() {
        // True only when this component, the filter and the upstream registry all report valid;
        // the checks stop at the first false.
        if (super.isModelValid()) {
            if (filter.isModelValid()) {
                if (upstream.isModelValid()) {
                    return true;
                }
            }
        }

        return false;
    }
}
