/*
 * Keeps the per-node topology values in maps keyed by the nodes that the interface source
 * supplies; for a key that is absent, the getters return defaults. Each setter changes its map
 * under the lock on this model and then calls edited(), which marks the model dirty and modified.
 * TopologyUpdater loads it through setValues, which merges what it read, records the node set
 * read, marks the model active and clears dirty. From then on, a change in the interface model's
 * node set calls refreshState. The interfaces-screen methods use the same maps, taking the local
 * interface as the one found for ValueContext.DEFAULT.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

/**
 * The TOPOLOGY model: the IP topology of the terminal's interfaces (the nodes, from the interface
 * model): each node's address, subnet mask, state, MTU and whether it is shown expanded, with the
 * routing flag and OSPF area of the terminal; for the interfaces screen also each node's OSPF flag
 * and RIP mode (the routing flag is RIP's). Edits here are written back by its updater.
 */
public final class TopologyModel extends EditableServiceComponent implements TopologyManager, ServiceRegistry, SensorConfig, RipConfig {
    /**
     * Returned by getParentEntry for nodes with no mask of their own.
     */
    private static final RemoteService DEFAULT_MASK = new RemoteService("255.255.255.0");
    /**
     * Also monitored, so each change to it reaches onMonitoredModelChange.
     */
    private final InterfaceSource interfaces;
    /**
     * Node addresses. hasEntry, isValid and findNodeByEntry look only at this map's keys, so a
     * node counts as having an address only once one was read or set.
     */
    private final Map entries = new HashMap();
    private final Map masks = new HashMap();
    private final Map states = new HashMap();
    /**
     * MTU sizes per node; a missing node reads as MTU_1500.
     */
    private final Map metadata = new HashMap();
    /**
     * Kept only for display: no getter reads it and no setter marks the model edited.
     */
    private final Map expanded = new HashMap();
    /**
     * Boolean per node; a missing node reads as off.
     */
    private final Map ospf = new HashMap();
    private final Map rip = new HashMap();
    /**
     * The nodes the last setValues took, compared with the current nodes by nodesChanged.
     */
    private java.util.Set nodesRead = new HashSet();
    private final Configuration root = new Configuration();
    /**
     * The routing flag, which is also what isRipEnabled reports.
     */
    private boolean enabled;
    /**
     * False until the first setValues; until then nodesChanged stays false.
     */
    private boolean active;
    private boolean locked;
    /**
     * Set by every edit and cleared only by setValues.
     */
    private boolean dirty;
    /**
     * The state for nodes without their own; null until setDefaultState is called.
     */
    private NodeState defaultState;
    private OspfAreaId config = new OspfAreaId();

    public TopologyModel(ServiceDescriptor descriptor, InterfaceSource interfaces) {
        super(descriptor);
        this.interfaces = interfaces;
        addServiceDependencies(interfaces);
        addMonitoredModel(interfaces);
    }

    /** The terminal holds a node's values at its position: when the nodes change, they are read again. */
    protected void onMonitoredModelChange(wmt.common.framework.AttributedEvent event) {
        // Listeners are told of every change to the interface model, whether or not the node set
        // changed.
        if (nodesChanged()) refreshState();
        notifyModelChangeListeners();
    }

    private boolean nodesChanged() {
        // The nodes come from the interface source before the lock is taken. Example: nodesRead
        // {A, B} and current nodes {A, B, C} give true once active, so refreshState runs.
        HashSet nodes = new HashSet(Arrays.asList(getNodes()));
        synchronized (this) {
            return active && !nodesRead.equals(nodes);
        }
    }

    private void edited() {
        // Called after each setter has released the lock.
        dirty = true;
        setModified(true);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized boolean isActive() {
        return active;
    }

    public void setEnabled(boolean enabled) {
        synchronized (this) {
            this.enabled = enabled;
        }
        edited();
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized NodeState getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(NodeState state) {
        synchronized (this) {
            defaultState = state;
        }
        edited();
    }

    public SortableEntry lookupNode(ValueContext context) {
        return interfaces.findInterface(context);
    }

    /** The node's address; 0.0.0.0 while none is known. */
    public synchronized RemoteService getEntry(SortableEntry node) {
        RemoteService entry = (RemoteService) entries.get(node);
        // With no address for the node, RemoteService.DEFAULT is returned.
        return entry != null ? entry : RemoteService.DEFAULT;
    }

    /** The node's subnet mask; 255.255.255.0 while none is known. */
    public synchronized RemoteService getParentEntry(SortableEntry node) {
        RemoteService mask = (RemoteService) masks.get(node);
        return mask != null ? mask : DEFAULT_MASK;
    }

    public synchronized boolean hasEntry(SortableEntry node) {
        // A default returned by getEntry does not count. resetInterface stores one explicitly,
        // though, which makes this true.
        return entries.containsKey(node);
    }

    public synchronized NodeState getState(SortableEntry node) {
        NodeState state = (NodeState) states.get(node);
        // May return null if no state was set for the node and no default state either.
        return state != null ? state : defaultState;
    }

    public void setEntry(SortableEntry node, RemoteService entry) {
        synchronized (this) {
            entries.put(node, entry);
        }
        edited();
    }

    public void setParentEntry(SortableEntry node, RemoteService entry) {
        synchronized (this) {
            masks.put(node, entry);
        }
        edited();
    }

    /** Only how the node is shown: not written to the terminal. */
    public synchronized void setExpanded(SortableEntry node, boolean expanded) {
        this.expanded.put(node, Boolean.valueOf(expanded));
    }

    public void setState(SortableEntry node, NodeState state) {
        synchronized (this) {
            states.put(node, state);
        }
        edited();
    }

    public SortableEntry[] getNodes() {
        return interfaces.getInterfaces();
    }

    public Configuration getRoot() {
        return root;
    }

    /**
     * Clears the address, mask, state, MTU and display flag; the OSPF and RIP maps keep the node.
     */
    public void removeNode(SortableEntry node) {
        synchronized (this) {
            entries.remove(node);
            masks.remove(node);
            states.remove(node);
            metadata.remove(node);
            expanded.remove(node);
        }
        edited();
    }

    public synchronized OspfAreaId getConfig() {
        return config;
    }

    public synchronized MtuSize getMetadata(SortableEntry node) {
        MtuSize size = (MtuSize) metadata.get(node);
        return size != null ? size : MtuSize.MTU_1500;
    }

    public void setMetadata(SortableEntry node, MtuSize size) {
        synchronized (this) {
            metadata.put(node, size);
        }
        edited();
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    /** Every node with an address has one in its own subnet (not the network or broadcast address). */
    public synchronized boolean isValid() {
        // Nodes without an address are skipped. A node with an address but no mask is checked
        // against 255.255.255.0.
        for (Iterator i = entries.keySet().iterator(); i.hasNext();) {
            SortableEntry node = (SortableEntry) i.next();
            if (!getEntry(node).isValidHost(getParentEntry(node))) {
                return false;
            }
        }
        return true;
    }

    public boolean isReady() {
        return isServiceReady();
    }

    /** The OSPF area the channel settings last took (they read and write it themselves): kept, not written. */
    public synchronized void setConfig(OspfAreaId config) {
        this.config = config;
    }

    public RemoteService getNodeEntry(SortableEntry node) {
        return getEntry(node);
    }

    public synchronized SortableEntry findNodeByEntry(RemoteService entry) {
        // Linear scan in HashMap order, so if two nodes share an address, which one is returned is
        // not fixed; null when none matches.
        for (Iterator i = entries.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            if (e.getValue().equals(entry)) {
                return (SortableEntry) e.getKey();
            }
        }
        return null;
    }

    /** As read from the terminal: the routing and lock flags, the OSPF area and the node addresses. */
    final void setValues(boolean enabled, boolean locked, OspfAreaId config, Map addresses, Map masks, Map ospf, Map rip, Map mtu) {
        // The flags and OSPF area are replaced, but the maps are merged, so nodes missing from
        // this read keep their earlier values. nodesRead, by contrast, becomes exactly the keys
        // read.
        synchronized (this) {
            this.enabled = enabled;
            this.locked = locked;
            this.config = config;
            this.entries.putAll(addresses);
            this.nodesRead = new HashSet(addresses.keySet());
            this.masks.putAll(masks);
            this.ospf.putAll(ospf);
            this.rip.putAll(rip);
            this.metadata.putAll(mtu);
            this.active = true;
            this.dirty = false;
        }
        // Listeners are told outside the lock.
        notifyModelChangeListeners();
        // Nodes that came while this read ran (read as none) are read once it ends.
        if (nodesChanged()) refreshState();
    }

    // The interfaces screen's view (SensorConfig, RipConfig): the nodes are the interfaces.
    public InterfaceEntry[] getInterfaces() {
        SortableEntry[] nodes = getNodes();
        InterfaceEntry[] interfaces = new InterfaceEntry[nodes.length];
        // System.arraycopy checks each element, so a node that is not an InterfaceEntry makes it
        // throw ArrayStoreException.
        System.arraycopy(nodes, 0, interfaces, 0, nodes.length);
        return interfaces;
    }

    public InterfaceEntry getInterface(ValueContext kind) {
        return (InterfaceEntry) lookupNode(kind);
    }

    public RemoteService getIpAddress(InterfaceEntry entry) {
        return getEntry(entry);
    }

    public void setIpAddress(InterfaceEntry entry, RemoteService address) {
        setEntry(entry, address);
    }

    public RemoteService getSubnetMask(InterfaceEntry entry) {
        return getParentEntry(entry);
    }

    public void setSubnetMask(InterfaceEntry entry, RemoteService mask) {
        setParentEntry(entry, mask);
    }

    public boolean isOspfEnabled() {
        // Without a local interface this reads false, and the setter below does nothing.
        return hasLocalInterface() && isOspfEnabled(getInterface(ValueContext.DEFAULT));
    }

    public void setOspfEnabled(boolean enabled) {
        if (hasLocalInterface()) setOspfEnabled(getInterface(ValueContext.DEFAULT), enabled);
    }

    public synchronized boolean isOspfEnabled(InterfaceEntry entry) {
        // A missing or null flag reads as off.
        return Boolean.TRUE.equals(ospf.get(entry));
    }

    public void setOspfEnabled(InterfaceEntry entry, boolean enabled) {
        synchronized (this) {
            ospf.put(entry, Boolean.valueOf(enabled));
        }
        edited();
    }

    public RipMode getRipMode() {
        // Falls back to RipMode.DEFAULT both without a local interface and for a node with no
        // mode.
        return hasLocalInterface() ? getRipMode(getInterface(ValueContext.DEFAULT)) : RipMode.DEFAULT;
    }

    public void setRipMode(RipMode mode) {
        if (hasLocalInterface()) setRipMode(getInterface(ValueContext.DEFAULT), mode);
    }

    public synchronized RipMode getRipMode(InterfaceEntry entry) {
        RipMode mode = (RipMode) rip.get(entry);
        return mode != null ? mode : RipMode.DEFAULT;
    }

    public void setRipMode(InterfaceEntry entry, RipMode mode) {
        synchronized (this) {
            rip.put(entry, mode);
        }
        edited();
    }

    public MtuSize getMtuMode(InterfaceEntry entry) {
        return getMetadata(entry);
    }

    public void setMtuMode(InterfaceEntry entry, MtuSize mode) {
        setMetadata(entry, mode);
    }

    public void resetInterface(InterfaceEntry entry) {
        synchronized (this) {
            // Stores defaults rather than removing entries, so the updater still writes this
            // node's address; the mask and MTU are left as they were.
            entries.put(entry, RemoteService.DEFAULT);
            ospf.put(entry, Boolean.FALSE);
            rip.put(entry, RipMode.DEFAULT);
        }
        edited();
    }

    public boolean isLoaded() {
        return isActive();
    }

    public boolean hasLocalInterface() {
        // The local interface is the one the interface source finds for ValueContext.DEFAULT.
        return getInterface(ValueContext.DEFAULT) != null;
    }

    public boolean hasSingleInterface() {
        return getNodes().length == 1;
    }

    /** The terminal defines the interfaces' XP4 MTU setting. */
    public boolean supportsXp4Mtu() {
        // Asked on each call, and the updater calls it on every pass.
        return ObjectDefinitions.getInstance().getAllObjects().contains(Attributes2.XP4_MTU_ENABLED);
    }

    public ComboBoxModel getInterfaceChoices() {
        // A new model on each call, holding the interfaces of that moment.
        return new DefaultComboBoxModel(getInterfaces());
    }

    public boolean isRipEnabled() {
        return isEnabled();
    }

    public void setRipEnabled(boolean enabled) {
        // RIP has no flag of its own: it shares the routing flag, and this setter marks the model
        // edited through setEnabled.
        setEnabled(enabled);
    }
}
