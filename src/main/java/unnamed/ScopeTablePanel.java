/*
 * Builds a panel of component hosts for a scope's hierarchy next to a circuit diagram. The
 * constructor registers mouse handlers on the registry's tracker and ties status, protection,
 * filter and display-map models to two Binder2 instances. The static rebuild sorts and filters the
 * nodes, builds one host tree per node, lays the hosts out in root and stores them in
 * currentNodes; updateTables, also reachable through refreshTables, then gives the diagram the
 * hosts and channel segments. nodeCache maps each built item to its host and is cleared at the
 * start of every rebuild.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import wmt.common.framework.ProtectionPath;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ProtectionState;

public final class ScopeTablePanel {
	final ContainerPanel root = new ContainerPanel();
	private final Binder2 baseBinder = new Binder2();
	private final Binder2 extendedBinder = new Binder2();
	final Accessor leftView;
	final Scope dataSource;
	final Accessor rightView;
	final NodeConfig rootNode;
	final DependencyRegistry renderHost;
	private final MonitorSettings displayMap;
	final CircuitDiagramPanel treeView;
	final ComponentStatusModel scopeModel;
	final ProtectionManager layoutCache;
	final Accessor filter;
	final BidirectionalMap nodeCache = new BidirectionalMap();
	Presenter presenter;
	private final Accessor displayMapSource;
	List currentNodes;

	public ScopeTablePanel(Scope scope, DependencyRegistry registry) {
		this(scope, new ConstantValue(new AlwaysApplicableFilter()), registry, new NodeConfig());
	}

	public ScopeTablePanel(Scope scope, Accessor filter, DependencyRegistry registry, NodeConfig config) {
		this.root.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		this.dataSource = scope;
		this.filter = filter;
		this.renderHost = registry;
		this.treeView = new CircuitDiagramPanel(this.dataSource, true, config);
		InputHandler tracker = this.renderHost.getTracker();
		tracker.addHandler(new ProtocolListener(this));
		tracker = this.renderHost.getTracker();
		DiagPopupMenu popupMenu = new DiagPopupMenu(this.root, this.dataSource.getProvider(), DiagPopupMenu.DEFAULT_ITEMS);
		popupMenu.addListener(new ComponentListProvider(this.root, this.dataSource));
		tracker.addHandler(new TableMouseHandler(this, popupMenu));
		this.rootNode = config;
		this.leftView = CachedValueFactory.create(scope);
		this.scopeModel = ComponentStatusModel.create(scope);
		this.layoutCache = ProtectionManager.getInstance(scope);
		this.rightView = this.scopeModel.getStatusProvider();
		this.displayMap = ChannelModel2.getOrCreate(this.dataSource);
		this.displayMapSource = ConnectionPort.createDisplayMap(this.dataSource);
		// A change in any of the five shared notifiers fires both tasks; the display map and its
		// source fire only PowerUpdateTask. root is the component passed to both binders.
		this.baseBinder.bindAll(new ChangeNotifier[]{this.leftView, this.scopeModel, this.layoutCache, this.rightView, this.filter}, this.root, new ScopeUpdateTask(this));
		this.extendedBinder.bindAll(new ChangeNotifier[]{this.leftView, this.scopeModel, this.layoutCache, this.rightView, this.filter, this.displayMap, this.displayMapSource}, this.root, new PowerUpdateTask(this));
	}

	/**
	 * Returns at once until rebuild has set currentNodes. Otherwise it builds one PortConnection
	 * per display-map row, collects them in lists keyed by connection key, and hands layouts and
	 * lists to the diagram; when the map isn't loaded or its source has no value the diagram gets
	 * an empty segment map.
	 */
	private void updateTables(List layouts) {
		if (this.currentNodes == null) {
			return;
		}

		HashMap segments = new HashMap();
		if (this.displayMap.isLoaded() && this.displayMapSource.hasValue()) {
			int row = 0;

			while (row < this.displayMap.getRowCount()) {
				Instance entry = new IndexedTable(this.displayMap, row);
				// ENDPOINTS[0] supplies the first circuit and range given to PortConnection,
				// ENDPOINTS[1] the second; both circuits are converted with the same display map.
				CircuitConnectable fromCircuit = (CircuitConnectable) entry.getValueAt(ChannelModel2.ENDPOINTS[0].circuit);
				IntRange fromRange = (IntRange) entry.getValueAt(ChannelModel2.ENDPOINTS[0].range);
				CircuitConnectable toCircuit = (CircuitConnectable) entry.getValueAt(ChannelModel2.ENDPOINTS[1].circuit);
				IntRange toRange = (IntRange) entry.getValueAt(ChannelModel2.ENDPOINTS[1].range);
				PortConnection connection = new PortConnection(ConnectionPort.makeDisplay((Map) this.displayMapSource.getValue(), fromCircuit), fromRange, ConnectionPort.makeDisplay((Map) this.displayMapSource.getValue(), toCircuit), toRange);
				List group;
				(group = (List) OperandList.getOrPut(segments, connection.getKey(), new ArrayList())).add(connection);
				++row;
			}
		}

		this.treeView.setLayouts(layouts);
		this.treeView.setSegments(segments);
	}

	/**
	 * Builds the tree for one top-level node, which is its own root, with wrapping on and the
	 * config's parent kept; the host is configured with the registry and display mode only when a
	 * registry is given.
	 */
	public static ComponentHost2 buildTree(HierarchyNode node, Scope scope, ComponentStatusModel statusModel, ProtectionManager protections, NodeConfig config, DependencyRegistry registry, BidirectionalMap cache) {
		ComponentHost2 host = buildNode(node, node, true, true, scope, statusModel, protections, config, cache);
		if (registry != null) {
			host.configure(node, registry, config.getDisplayMode());
		}

		return host;
	}

	/**
	 * Recursive builder. A container becomes a SlotPanel over one host per child; otherwise the
	 * node gets buildChildren's host, wrapped in a SlotPanel when wrapSingle is set. Each host is
	 * recorded in cache against the node's item, children before their parent.
	 */
	private static ComponentHost2 buildNode(HierarchyNode node, HierarchyNode root, boolean wrapSingle, boolean keepParent, Scope scope, ComponentStatusModel statusModel, ProtectionManager protections, NodeConfig config, BidirectionalMap cache) {
		Scope nodeScope = scope.withScope(node);
		// Only the call from buildTree passes true; every nested call builds with the config's
		// parent cleared.
		if (!keepParent) {
			config = config.withParent(null);
		}

		ComponentHost2 host;
		if (node.getItem().isContainer()) {
			ArrayList children = new ArrayList();
			HierarchyNode[] childNodes;
			int count = (childNodes = node.getChildren()).length;

			for (int i = 0; i < count; ++i) {
				HierarchyNode child = childNodes[i];
				// Wrapping follows the container's protection mode, not the child's: ring or super
				// protection wraps each child in its own SlotPanel. Children receive the original
				// scope and narrow it themselves.
				ProtectionType mode = protections.getProtection(node.getItem()).getMode();
				boolean protectedChild = mode.isRingProtection() || mode.isSuperProtection();
				children.add(buildNode(child, root, protectedChild, false, scope, statusModel, protections, config, cache));
			}

			// Layout 0 when this node or any node below it has a master as first child, else 1.
			int layout = hasProtectedDescendant(node) ? 0 : 1;
			host = new SlotPanel(root, nodeScope, (ComponentHost2[]) children.toArray(new ComponentHost2[0]), config, layout);
		} else if (wrapSingle) {
			ComponentHost2 content = buildChildren(node, root, scope, statusModel, config);
			int layout = isFirstChildMaster(node) ? 0 : 1;
			host = new SlotPanel(root, nodeScope, new ComponentHost2[]{content}, config, layout);
		} else {
			host = buildChildren(node, root, scope, statusModel, config);
		}

		cache.associate(node.getItem(), host);
		return host;
	}

	/**
	 * Builds leaf hosts for the node and each child, then picks the result: a two-wide
	 * ChildContainerPanel when the first child is a master, a TwoColumnGrid for grid items,
	 * otherwise a newly built leaf for the node alone.
	 */
	private static ComponentHost2 buildChildren(HierarchyNode node, HierarchyNode root, Scope scope, ComponentStatusModel statusModel, NodeConfig config) {
		ArrayList hosts = new ArrayList();
		ComponentHost2 ownHost;
		// ownHost is null when the node's item is NONE and is then kept out of hosts.
		if ((ownHost = buildLeaf(node, scope, statusModel, config)) != null) {
			hosts.add(ownHost);
		}

		ComponentHost2 masterHost = null;
		ComponentHost2 secondaryHost = null;
		HierarchyNode[] children;
		int count = (children = node.getChildren()).length;

		for (int i = 0; i < count; ++i) {
			HierarchyNode child;
			ComponentHost2 childHost = buildLeaf(child = children[i], scope, statusModel, config);
			ComponentContext item;
			// A master child with the SECONDARY role sets secondaryHost, any other role
			// masterHost; with several, the last of each wins.
			if ((item = child.getItem()).isMaster()) {
				if (item.getRole() == ProtectionPath.SECONDARY) {
					secondaryHost = childHost;
				} else {
					masterHost = childHost;
				}
			}

			// Added even when null, which buildLeaf returns for a NONE child.
			hosts.add(childHost);
		}

		if (isFirstChildMaster(node)) {
			if (secondaryHost != null) {
				// the third slot stays empty when a secondary element is present
				return new ChildContainerPanel(node, new ComponentHost2[]{ownHost, masterHost, null, secondaryHost}, 2, config);
			} else {
				return new ChildContainerPanel(node, (ComponentHost2[]) hosts.toArray(new ComponentHost2[0]), 2, config);
			}
		} else if (node.getItem().isGrid()) {
			return new TwoColumnGrid(node, config, (ComponentHost2[]) hosts.toArray(new ComponentHost2[0]));
		} else {
			return buildLeaf(node, scope, statusModel, config);
		}
	}

	/**
	 * Only the first child is checked; a master later in the list does not count.
	 */
	private static boolean isFirstChildMaster(HierarchyNode node) {
		HierarchyNode[] children;
		return (children = node.getChildren()).length > 0 && children[0].getItem().isMaster();
	}

	/**
	 * Depth-first search of the node and its descendants, stopping at the first node whose first
	 * child is a master.
	 */
	private static boolean hasProtectedDescendant(HierarchyNode node) {
		if (isFirstChildMaster(node)) {
			return true;
		} else {
			HierarchyNode[] children;
			int count = (children = node.getChildren()).length;

			for (int i = 0; i < count; ++i) {
				HierarchyNode child;
				if (hasProtectedDescendant(child = children[i])) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Returns null for the NONE item. Otherwise a DescribedPanel when the item's protection view
	 * is synced and its status not degraded, else a ComponentSlotPanel; both are built on the
	 * narrowed scope and get a renderer attached.
	 */
	private static ComponentHost2 buildLeaf(HierarchyNode node, Scope scope, ComponentStatusModel statusModel, NodeConfig config) {
		if (node.getItem() == ComponentContext.NONE) {
			return null;
		} else {
			scope = scope.withScope(node);
			ProtectionView view = statusModel.resolve(node.getItem());
			if (view.isSynced() && !view.getStatus().isDegraded()) {
				DescribedPanel syncedPanel = new DescribedPanel(scope, config);
				attachRenderer(scope, syncedPanel);
				return syncedPanel;
			} else {
				ComponentSlotPanel nodePanel = new ComponentSlotPanel(scope, config);
				attachRenderer(scope, nodePanel);
				return nodePanel;
			}
		}
	}

	/**
	 * The Binder2 is local and not stored, so no handle to this binding stays with the caller.
	 */
	public static void attachRenderer(Scope scope, ComponentHost2 host) {
		ScopeConfig scopeConfig = new ScopeConfig(scope);
		Accessor source = scopeConfig.getSource();
		Binder2 binder;
		(binder = new Binder2()).bind(source, host.getComponent(), new ConfigUpdateTask(source, host));
	}

	public final JComponent getComponent() {
		return this.root;
	}

	public final Point toPanelPoint(MouseEvent event) {
		Point point;
		if ((point = this.treeView.pointForComponent(event.getSource(), event.getPoint())) == null) {
			return null;
		} else {
			point = SwingUtilities.convertPoint(this.treeView, point, this.root);
			return point;
		}
	}

	public final CircuitConnectable getTagAt(MouseEvent event) {
		return this.treeView.findCircuitAt(event.getSource(), event.getPoint());
	}

	/**
	 * point is in root coordinates and is converted to the diagram's; in a 200-wide diagram x = 99
	 * is the left half and x = 100 is not.
	 */
	public final boolean isLeftHalf(Point point) {
		Point converted = SwingUtilities.convertPoint(this.root, point, this.treeView);
		return converted.x < this.treeView.getWidth() / 2;
	}

	public final void setPresenter(Presenter presenter) {
		this.presenter = presenter;
		if (this.renderHost != null) {
			this.renderHost.removeObject(presenter);
		}

	}

	static void refreshTables(ScopeTablePanel panel, List layouts) {
		panel.updateTables(layouts);
	}

	/**
	 * Rebuilds root from scratch: sorts a copy of nodes, clears nodeCache, resets the registry,
	 * builds a tree for each node the filter accepts, then adds trees for elements awaiting
	 * protection. No hosts gives BorderLayout with the config's empty view, if any; otherwise the
	 * diagram and each host go into a ColumnLayout and updateTables runs.
	 */
	static void rebuild(ScopeTablePanel panel, List nodes) {
		HierarchyNode[] sorted;
		Arrays.sort(sorted = (HierarchyNode[]) nodes.toArray(new HierarchyNode[nodes.size()]), new ElementOrderComparator());
		List hosts = new ArrayList();
		panel.nodeCache.clear();
		panel.renderHost.reset();
		HierarchyNode[] ordered = sorted;
		int count = sorted.length;

		for (int i = 0; i < count; ++i) {
			HierarchyNode node = ordered[i];
			ComponentHost2 host;
			// The filter value is read again for each node and must be an ObjectPredicate; a host
			// is kept only when the filter accepts the node and buildTree returns non-null.
			if (((ObjectPredicate) panel.filter.getValue()).applies(node) && (host = buildTree(node, panel.dataSource, panel.scopeModel, panel.layoutCache, panel.rootNode, panel.renderHost, panel.nodeCache)) != null) {
				hosts.add(host);
			}
		}

		// elements that should be protected but are not yet get their own entry
		for (ComponentContext element : (List<ComponentContext>) panel.scopeModel.getElements()) {
			ProtectionView view;
			// Qualifies when the target state is ENABLED but the current state is not; the element
			// is wrapped in a new HierarchyNode for both the filter and the build.
			if (((ObjectPredicate) panel.filter.getValue()).applies(new HierarchyNode(element)) && (view = panel.scopeModel.resolve(element)).getTargetState() == ProtectionState.ENABLED
					&& view.getCurrentState() != ProtectionState.ENABLED) {
				hosts.add(buildTree(new HierarchyNode(element), panel.dataSource, panel.scopeModel, panel.layoutCache, panel.rootNode, panel.renderHost, panel.nodeCache));
			}
		}

		// Set before the layout branch so updateTables, here and through refreshTables, no longer
		// returns early.
		panel.currentNodes = hosts;
		panel.root.removeAll();
		if (hosts.isEmpty()) {
			panel.root.setLayout(new BorderLayout(6, 6));
			Component placeholder;
			if ((placeholder = panel.rootNode.getEmptyView()) != null) {
				panel.root.add(placeholder, "North");
			}
		} else {
			panel.root.setLayout(new ColumnLayout(60, 12));
			panel.root.add(panel.treeView, ColumnLayout.DIAGRAM);
			for (ComponentHost2 host : (List<ComponentHost2>) hosts) {
				panel.root.add(host.getComponent(), host);
			}

			panel.updateTables(hosts);
		}

		panel.root.repaint();
	}

	/** Another name a caller uses for getComponent. */
	public final JComponent getTableComponent() {
		return getComponent();
	}
}
