package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;

/**
 * Model that fetches component data for all components present in the system and
 * provides detection status information to consumers.
 */

public final class ComponentStatusModel implements TargetResolver {
    
    private static final ColumnInfo[] DISPLAY_COLUMNS = new ColumnInfo[] {
            Attributes2.DETECTED_TYPE, Attributes2.DETECTED_REVISION, Attributes2.DETECTION_STATE,
            Attributes2.GHOST_STATE
    };
    public static final ColumnKey DETECTED_TYPE_KEY = new SimpleColumnKey("Detected Component Type", false);
    public static final ColumnKey EXPECTED_TYPE_KEY = new SimpleColumnKey("Expected Component Type", false);
    
    private final Scope context;
    private final TerminalModel componentList;
    final PublishedValue componentData;
    private final SettingsBinder componentTable;
    private final Accessor statusProvider;
    private static final Monitor instanceProvider = new Monitor();
    
    /**
     * The model is run under the root scope with the shared instanceProvider monitor. The result
     * is cast back, so runWith must return a ComponentStatusModel, or the cast throws
     * ClassCastException.
     */
    public static ComponentStatusModel create(final Scope scope) {
        return ((ComponentStatusModel) scope.withBaseScope(ComponentContext.ROOT)
                .runWith(new ComponentStatusModel(scope), instanceProvider));
    }
    
    private ComponentStatusModel(final Scope scope) {
        
        // Every fetch below is relative to the root path, whatever base path the given scope had.
        this.context = scope.withBaseScope(ComponentContext.ROOT);
        
        final CombinedSource detected = this.context.fetchManyFlags(
                5000, true, false, DISPLAY_COLUMNS
        );
        final CombinedSource expectedType = this.context.fetchMany(new ColumnInfo[]{
                Attributes2.EXPECTED_TYPE
        });
        final CombinedSource slotPresence = this.context.fetchMany(new ColumnInfo[] {
                Attributes2.SLOT_PRESENCE
        });
        
        // The composite takes expected type first, then slot presence, then the detected
        // attributes.
        this.componentTable = new SettingsBinder(new CompositeModel(expectedType, slotPresence, detected));
        // Both raw type attributes go through the same converter, each under its own key.
        this.componentTable.mapColumn(EXPECTED_TYPE_KEY, Attributes2.EXPECTED_TYPE, new ComponentTypeConverter());
        this.componentTable.mapColumn(DETECTED_TYPE_KEY, Attributes2.DETECTED_TYPE, new ComponentTypeConverter());
        // ProtectionView reads the same row under its own names: the slot presence as the slot status,
        // the detected type as the active configuration and the expected type as the primary one.
        this.componentTable.addColumn(Attributes2.SLOT_STATUS, Attributes2.SLOT_PRESENCE, PlugInSlotStatus.slotStatusType);
        this.componentTable.addColumn(Attributes2.ACTIVE_CONFIG, Attributes2.DETECTED_TYPE, Status.CODEC);
        this.componentTable.addColumn(Attributes2.PRIMARY_CONFIG, Attributes2.EXPECTED_TYPE, Status.CODEC);
        this.componentList = new TerminalModel(this.context);
        // Listeners hear changes from both the component table and the terminal list. hasOutput is
        // true only once both sources are valid.
        this.componentData = new PublishedValue(
                new ChangeNotifier[]{this.componentTable, this.componentList}, new CleanupListener(this)
        );
        this.statusProvider = new CompositeValue(new ValueWrapper(this),
                new ModelValueSource(this));
        
    }
    
    /**
     * The node-controller entry is always first, with status NORMAL and not ghosted. One entry
     * follows for each known path. A path whose expected type has an outdoor unit gets a second
     * entry that shares its status tree and ghost flag. This relies on getComponentTypes, so
     * hasOutput should be true first.
     */
    public final List getStatusEntries() {
        
        final List list = new ArrayList();
        list.add(new ComponentDetectionInfo(
                ComponentContext.NODE_CONTROLLER, ComponentType.NODE_CONTROLLER_CARD,
                ComponentType.NODE_CONTROLLER_CARD, new StatusLeaf(StatusType.NORMAL),
                false
        ));
        
        for (final Iterator iterator = this.getComponentTypes().iterator(); iterator.hasNext(); ) {
            
            final ComponentContext path = (ComponentContext) iterator.next();
            final ComponentDetectionInfo lp = this.resolve(path).createModel();
            list.add(lp);
            
            if (!lp.getExpectedComponentType().hasOutdoorUnit()) continue;
            list.add(new ComponentDetectionInfo(
                    path.getOutdoorUnit(), ComponentType.OUTDOOR_UNIT, ComponentType.OUTDOOR_UNIT,
                    lp.getStatusTree(), lp.isGhosted()
            ));
            
        }
        return list;
        
    }
    
    public final void addListener(final Callback listener) {
        this.componentData.addListener(listener);
    }
    
    public final void removeListener(final Callback listener) {
        this.componentData.removeListener(listener);
    }
    
    public final boolean isActive() {
        return this.componentData.hasListeners();
    }
    
    /*
     * Returns true if data for all components has been fetched.
     */
    public final boolean hasOutput() {
        return this.componentData.allSourcesValid();
    }
    
    public final boolean isLocal() {
        return this.componentTable.isLocal();
    }
    
    /*
     * Returns the errors of the component data.
     */
    public final Selection getTarget() {
        return this.componentData.getErrors();
    }
    
    /**
     * Traverses the terminal model dataset to determine the set of all components we know about (connected or not).
     *
     * @return All the component types we know about.
     */
    public final List getComponentTypes() {
        
        // Call this only after hasOutput is true; with assertions enabled, an earlier call fails
        // here.
        assert this.componentData.allSourcesValid();
        final List list = new ArrayList();
        
        // Paths are 1-based: list position i maps to forIndex(i + 1), and positions with no path
        // are skipped. For example, a count of 3 tries forIndex(1), forIndex(2) and forIndex(3).
        for (int i = 0; i < this.componentList.getCount(); ++i) {
            final ComponentContext q;
            if ((q = ComponentContext.forIndex(i + 1)) != null) list.add(q);
        }
        return list;
        
    }
    
    /**
     * Given a component path, finds the data row corresponding
     * to that component's type.
     *
     * @param component The path to component to resolve
     * @return The matching data row or null if component not found or NC
     */
    private Instance getRowModel(ComponentContext component) {
        
        // A subcomponent resolves to its parent's row, and an indexed path is reduced to the plain
        // path for its index. A path and its subparts therefore share one row.
        if (component.isSubcomponent()) component = component.getParent();
        if (component.isIndexed()) component = ComponentContext.forIndex(component.getIndex());
        
        Instance wf = null;
        // Table row i matches forIndex(i + 1), the same 1-based mapping used by getComponentTypes.
        // The result stays null when no row matches.
        for (int i = 0; i < this.componentTable.rowCount(); ++i) {
            
            if (!component.equals(ComponentContext.forIndex(i + 1))) continue;
            wf = new IndexedTable(this.componentTable, i);
            break;
            
        }
        if (component.isNodeController() && wf == null) return null;
        return wf;
        
    }
    
    /**
     * This is true for every group; otherwise it is true exactly when the path is indexed.
     */
    public static boolean isAggregate(final ComponentContext path) {
        
        if (!path.isGroup()) return path.isIndexed();
        return true;
        
    }
    
    /**
     * The row passed on may be null, for the node controller or for a path with no matching row.
     */
    public final ProtectionView resolve(final ComponentContext path) {
        return new ProtectionView(this.getRowModel(path), path, this.context);
    }

    /** Another name callers use for resolve. */
    public final ProtectionView get(final ComponentContext path) {
        return resolve(path);
    }
    
    public final Accessor getStatusProvider() {
        return this.statusProvider;
    }
    
    public static Accessor createProvider(
            final Scope scope, final ObjectPredicate predicate) {
        
        // Each call builds a fresh model through create. That model is combined with an
        // applicability check built from the predicate.
        final ComponentStatusModel model = create(scope);
        return new CompositeValue(new ContextApplicability(scope, model, predicate), model);
        
    }
    

    /** The contexts of the terminal's components (getComponentTypes) as a value. */
    public final Accessor getSelection() {
        return new CompositeValue(args -> this.getComponentTypes(), new ValueWrapper(this));
    }

    /** Another name a caller uses for getComponentTypes: the contexts of the terminal's components. */
    public final List getElements() {
        return getComponentTypes();
    }
}
