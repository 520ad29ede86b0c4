package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Identifies a context of the component tree: the root, a named context such as TERMINAL or
 * NODE_CONTROLLER, or the context of a location, whose path gives its place under the root.
 * Contexts with the same path are equal.
 */
public final class ComponentContext implements Comparable, NodeWrapper {
    private static final Map NAMED = new HashMap();

    public static final ComponentContext ROOT = new ComponentContext("ROOT", null);
    public static final ComponentContext NONE = named("NONE");
    public static final ComponentContext DEFAULT = named("DEFAULT");
    public static final ComponentContext TERMINAL = named("TERMINAL");
    public static final ComponentContext UNIT = named("UNIT");
    public static final ComponentContext NODE = named("NODE");
    public static final ComponentContext NODE_CONTROLLER = named("NODE_CONTROLLER");
    public static final ComponentContext NODE_CONTROLLER_SLOT = named("NODE_CONTROLLER_SLOT");
    public static final ComponentContext SLOT = named("SLOT");
    public static final ComponentContext PORT = named("PORT");
    public static final ComponentContext PRIMARY = named("PRIMARY");
    public static final ComponentContext SECONDARY = named("SECONDARY");
    public static final ComponentContext LINK = named("LINK");
    public static final ComponentContext LOCAL = named("LOCAL");
    public static final ComponentContext BASE = named("BASE");
    public static final ComponentContext BASE_CONTEXT = named("BASE_CONTEXT");
    public static final ComponentContext BUNDLE = named("BUNDLE");
    public static final ComponentContext CAPACITY = named("CAPACITY");
    public static final ComponentContext CIRCUIT_TABLE = named("CIRCUIT_TABLE");
    public static final ComponentContext CONTEXT_NAME = named("CONTEXT_NAME");
    public static final ComponentContext CONTROL = named("CONTROL");
    public static final ComponentContext DEFAULT_CONTEXT = named("DEFAULT_CONTEXT");
    public static final ComponentContext LICENSE = named("LICENSE");
    public static final ComponentContext LICENSES = named("LICENSES");
    public static final ComponentContext LIMIT = named("LIMIT");
    public static final ComponentContext MENU = named("MENU");
    public static final ComponentContext MODE_REQUEST = named("MODE_REQUEST");
    public static final ComponentContext OPERATOR_CACHE = named("OPERATOR_CACHE");
    public static final ComponentContext POPUP = named("POPUP");
    public static final ComponentContext PORT_SCOPE = named("PORT_SCOPE");
    public static final ComponentContext PROTECTION_SCOPE = named("PROTECTION_SCOPE");
    public static final ComponentContext SERVICE_CONTEXT = named("SERVICE_CONTEXT");
    public static final ComponentContext SHARED = named("SHARED");
    public static final ComponentContext SIZE = named("SIZE");
    public static final ComponentContext SOURCE = named("SOURCE");
    public static final ComponentContext TARGET = named("TARGET");
    public static final ComponentContext TDM_SIDE = named("TDM_SIDE");
    public static final ComponentContext AUX_SIDE = named("AUX_SIDE");
    public static final ComponentContext TERMINAL_CONTEXT = named("TERMINAL_CONTEXT");
    public static final ComponentContext TRIBUTARY = named("TRIBUTARY");
    public static final ComponentContext TYPE = named("TYPE");
    public static final ComponentContext UNSET = named("UNSET");
    // The contexts of protection pairings: four plug-in protection groups and a ring.
    public static final ComponentContext PROT1 = named("PROT1");
    public static final ComponentContext PROT2 = named("PROT2");
    public static final ComponentContext PROT3 = named("PROT3");
    public static final ComponentContext PROT4 = named("PROT4");
    public static final ComponentContext RING1 = named("RING1");

    public static final Location defaultLocation = new Location(null, "DEFAULT");
    public static final Location contextLocation = new Location(null, "CONTEXT");
    public static final Location portLocation = new Location(null, "PORT");

    private final String path;
    private final ComponentContext parent;

    private ComponentContext(String path, ComponentContext parent) {
        this.path = path;
        this.parent = parent;
    }

    private static ComponentContext named(String name) {
        ComponentContext c = new ComponentContext(name, ROOT);
        NAMED.put(name, c);
        return c;
    }

    /** The named context; IllegalArgumentException when there is none of that name. */
    public static ComponentContext fromName(String name) {
        ComponentContext c = name.equals("ROOT") ? ROOT : (ComponentContext) NAMED.get(name);
        if (c == null) throw new IllegalArgumentException("No context named " + name);
        return c;
    }

    /** The context of a path such as "3.2": the named context of that name, else one under the
     * context of the path without its last part, or under the root. */
    public static ComponentContext of(String path) {
        if (path.equals("ROOT")) return ROOT;
        ComponentContext c = (ComponentContext) NAMED.get(path);
        if (c != null) return c;
        int dot = path.lastIndexOf('.');
        return new ComponentContext(path, dot < 0 ? ROOT : of(path.substring(0, dot)));
    }

    /** The context of a location: a physical location's is its path ("1"), not its name. */
    public static ComponentContext of(Object location) {
        return location instanceof PhysicalLocation ? of(((PhysicalLocation) location).getPath()) : of(String.valueOf(location));
    }

    public static ComponentContext parse(String text) {
        return of(text.trim());
    }

    public static ComponentContext forLocation(Object location) {
        return location instanceof PhysicalLocation ? of(((PhysicalLocation) location).getPath()) : of(location);
    }

    public static ComponentContext fromLocation(NodeWrapper location) {
        return of(location.getId());
    }

    // The names the link models (ProtectionPanelModel2, ThresholdRangePanel) take a component's location's context by.
    public static ComponentContext getPath(NodeWrapper location) { return fromLocation(location); }

    public static ComponentContext resolve(NodeWrapper location) { return fromLocation(location); }

    public static ComponentContext fromId(int id) {
        return of(String.valueOf(id));
    }

    public static ComponentContext forIndex(int index) {
        return of(String.valueOf(index));
    }

    public static ComponentContext fromEndpoint(AddressBearing endpoint) {
        return of(String.valueOf(endpoint.getAddress()));
    }

    public String getName() {
        return path;
    }

    public String getId() {
        return path;
    }

    public String asString() {
        return path;
    }

    /** True when a node's id names the same node as the context's id. */
    public static boolean matchesId(String nodeId, String id) {
        return nodeId != null && nodeId.equals(id);
    }

    /** True when a component's location path is the given path. */
    public static boolean sameLocation(String path, String other) {
        return matchesId(path, other);
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return path;
    }

    public ComponentContext getParent() {
        return parent;
    }

    public boolean hasParent() {
        return parent != null && parent != ROOT;
    }

    public boolean isRoot() {
        return this == ROOT;
    }

    public boolean isDefault() {
        return this == DEFAULT;
    }

    // The kind of a context follows from its path: numeric paths such as "3" or "3.1" are the
    // contexts of components (indexed by their first number), the named contexts are groups of
    // them, and ROOT holds everything.

    public boolean isIndexed() {
        return path.length() > 0 && Character.isDigit(path.charAt(0));
    }

    /** The first number of an indexed path (the slot); -1 for other contexts. */
    public int getIndex() {
        if (!isIndexed()) return -1;
        int dot = path.indexOf('.');
        return Integer.parseInt(dot < 0 ? path : path.substring(0, dot));
    }

    public int getNumber() {
        return getIndex();
    }

    public boolean isLeaf() {
        return isIndexed();
    }

    public boolean isComponent() {
        return isIndexed();
    }

    public boolean isPhysical() {
        return isIndexed();
    }

    public boolean isGroup() {
        return !isIndexed() && !isRoot();
    }

    public boolean isLogical() {
        return isGroup();
    }

    public boolean isSplittable() {
        return !isLeaf();
    }

    /** A part of a component, such as "3.1". */
    public boolean isSubcomponent() {
        return isIndexed() && parent != ROOT;
    }

    /** The context everything is widened to: the root. */
    public ComponentContext getBase() {
        return ROOT;
    }

    public boolean isValid() {
        return this != NONE && this != UNSET;
    }

    public boolean isActive() {
        return isValid();
    }

    public boolean isNodeController() {
        return this == NODE_CONTROLLER;
    }

    public boolean isTerminal() {
        return this == TERMINAL;
    }

    /** The outdoor unit of the component at this context. */
    public ComponentContext getOutdoorUnit() {
        return of(path + ".ODU");
    }

    /** The pairing contexts a protection of the type may take: the unit's own, the ring, or the groups. */
    public static ComponentContext[] candidatesFor(ProtectionType type) {
        if (type.isUnitProtection()) return new ComponentContext[] {UNIT};
        if (type.isRingProtection()) return new ComponentContext[] {RING1};
        return new ComponentContext[] {PROT1, PROT2, PROT3, PROT4};
    }

    /** A pairing context (a group of protected components), not a component. */
    public boolean isProtectionGroup() {
        return path.matches("(PROT|RING)\\d+(\\..*)?");
    }

    /** The shared context, or one under it. */
    public boolean isShared() {
        return this == SHARED || (parent != null && parent.isShared());
    }

    public boolean isProtected() {
        return isProtectionGroup();
    }

    /** The outdoor unit context of a component (see getOutdoorUnit). */
    public boolean isOdu() {
        return path.endsWith(".ODU");
    }

    public int getOduIndex() {
        return getIndex();
    }

    /** The context of one side (1 the first, 2 the second) under this one. */
    public ComponentContext at(Side side) {
        return of(path + "." + (side.ordinal() + 1));
    }

    /** LinkComponent's name for at. */
    public ComponentContext forSide(Side side) {
        return at(side);
    }

    /** A sensor type name as the contexts name it: lower case. */
    public static String normalizeType(String type) {
        return type.toLowerCase();
    }

    public boolean isRing() {
        return path.startsWith("RING");
    }

    /** The local end's context. */
    public boolean isLocal() {
        return this == LOCAL;
    }

    /** A node of the protection tree that pairs others: a group or the unit. */
    public boolean isInternal() {
        return isProtectionGroup() || this == UNIT;
    }

    public boolean isComposite() {
        return isInternal();
    }

    /** The contexts a ring is measured on: its links (paths) and its protected sections. */
    public boolean isPath() {
        return isIndexed();
    }

    public boolean isSection() {
        return isProtectionGroup();
    }

    public boolean hasProtection() {
        return isInternal();
    }

    /** A port of a component, such as "3.1". */
    public boolean isPort() {
        return isSubcomponent();
    }

    /** A context whose module status decides its output: a component's. */
    public boolean isOutput() {
        return isIndexed();
    }

    public boolean isEndpoint() {
        return isIndexed();
    }

    public boolean isAggregate() {
        return isGroup();
    }

    public boolean hasChildren() {
        return !isLeaf();
    }

    /** A protected component itself. */
    public boolean isExternal() {
        return isIndexed();
    }

    /** The outdoor-unit subslot of the context: "a" (ODU 1), "b" (ODU 2), "" for any other. */
    public String getSubslotId() {
        if (path.endsWith(".a") || path.endsWith(".ODU")) return "a";
        if (path.endsWith(".b")) return "b";
        return "";
    }

    /** Where the component sits in the terminal, as shown after its type's name. */
    public String getTerminalInfo() {
        return isIndexed() ? "Slot " + path : path;
    }

    /** Which protection path a status read at this context is for: the active one. */
    public ProtectionPath getProtectionPath() {
        return ProtectionPath.ACTIVE;
    }

    /** A context that stands for another one; none do. */
    public boolean isDelegating() {
        return false;
    }

    public ComponentContext getDelegate() {
        return this;
    }

    public int compareTo(Object o) {
        return path.compareTo(((ComponentContext) o).path);
    }

    public boolean equals(Object o) {
        return o instanceof ComponentContext && ((ComponentContext) o).path.equals(path);
    }

    public int hashCode() {
        return path.hashCode();
    }

    public String toString() {
        return path;
    }

    /** A context that a protection pairs with another: a component, whose pair the protection table holds. */
    public boolean isPaired() {
        return isIndexed();
    }

    /** A context whose name the protection pairings (the primary naming) hold: a pairing context (PROT1 ...), named by its PROT_ROOT row. */
    public boolean isPrimary() {
        return isProtectionGroup();
    }

    /** A context that stands for no component and so has no name of its own: NONE or UNSET. */
    public boolean isAnonymous() {
        return !isValid();
    }

    /** A link context, reached through the pairings to its radio card. */
    public boolean isLinked() {
        return isInternal();
    }

    /** A radio card's own context: a slot, such as "3". */
    public boolean isRac() {
        return isIndexed() && !isSubcomponent();
    }

    /** A context shared by the terminal (a group), not one component's. */
    public boolean isGlobal() {
        return isGroup();
    }

    /** An outdoor unit of a radio that holds several (".a", ".b"). */
    public boolean isMultiUnit() {
        return getSubslotId().length() > 0;
    }

    /** The number of the outdoor unit: 1 for "a", 2 for "b". */
    public int getUnitNumber() {
        return "b".equals(getSubslotId()) ? 2 : 1;
    }

    /** The first or second part of a composite context. */
    public ComponentContext getChild(Position position) {
        return of(path + "." + (position.ordinal() + 1));
    }

    /** A context with a module status of its own: a component's. */
    public boolean hasStatus() {
        return isIndexed();
    }

    /** A context whose aux circuits are set on the AUX plug-ins page (an auxiliary card's): a path
     * does not tell its card, and the radio cards' slots carry their aux circuits on the circuit tabs. */
    public boolean isAuxCapable() {
        return false;
    }

    /** A context whose name the user may edit: a component's. */
    public boolean isRenameable() {
        return isComponent();
    }

    /** The indoor unit of a compact terminal: the node controller. */
    public boolean isIdu() {
        return this == NODE_CONTROLLER;
    }

    /** A pairing's node, holding the nodes of its sides. */
    public boolean isContainer() {
        return isInternal();
    }

    /** A module's node, whose parts are laid out two to a row. */
    public boolean isGrid() {
        return isIndexed() && !isSubcomponent();
    }

    /** An outdoor unit of a module, drawn beside the module. */
    public boolean isMaster() {
        return isMultiUnit();
    }

    /** Which of a module's outdoor units this is: the second ("b") is SECONDARY. */
    public ProtectionPath getRole() {
        return "b".equals(getSubslotId()) ? ProtectionPath.SECONDARY : ProtectionPath.PRIMARY;
    }
}
