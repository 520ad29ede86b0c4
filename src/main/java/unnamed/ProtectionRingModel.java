/*
 * Builds and caches, per scope, a bundle of accessors describing protection. forContext returns
 * the model already stored under registry, or else builds one of three variants chosen by the
 * scope item (terminal, logical or otherwise) and stores it with runWith. The constructor copies
 * its arguments into fields and takes two more accessors from the port group, and getCombined
 * lazily adds one status composite per flag. resolveProtection walks protection info recursively
 * and maps component types through protectionMap. Many getters are other names that forward to the
 * same accessors.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ProtectionType;

/**
 * Accessors describing the protection of a scope, cached per scope.
 */
   public final class ProtectionRingModel {

    /**
     * Key under which the model is cached in its scope
     */
    static private final Monitor registry = new Monitor();

    /**
     * Component type lookup used by resolveProtection
     */
    static Map protectionMap;

    static {
        // Each key maps a component type to the type one protection level up, and
        // resolveProtection reads it; HashMap.get gives null for a type with no entry.
        protectionMap = new HashMap();
        protectionMap.put(ComponentType.AUXILIARY_CARD, ComponentType.AUXILIARY);
        protectionMap.put(ComponentType.DATA_ACCESS_CARD, ComponentType.DATA_NSM);
        protectionMap.put(ComponentType.NSM_CARD, ComponentType.NSM_TRIBUTARY);
        protectionMap.put(ComponentType.DATA_ACCESS_CARD_ES, ComponentType.ETHERNET_TRIBUTARY);
        protectionMap.put(ComponentType.DATA_ACCESS_CARD_GE, ComponentType.ETHERNET_TRIBUTARY);
        protectionMap.put(ComponentType.DATA_ACCESS_CARD_155OM, ComponentType.MULTIPLEXED_TRIBUTARY);
        protectionMap.put(ComponentType.LINK, ComponentType.PROTECTED_LINK);
        protectionMap.put(ComponentType.DATA_NSM, ComponentType.PROTECTED_TRIBUTARY);
        protectionMap.put(ComponentType.NSM_TRIBUTARY, ComponentType.PROTECTED_NSM);
        protectionMap.put(ComponentType.RADIO_ACCESS_CARD, ComponentType.LINK);
        protectionMap.put(ComponentType.RADIO_ACCESS_CARD_SPE, ComponentType.LINK);
        protectionMap.put(ComponentType.MULTIPLEXED_TRIBUTARY, ComponentType.PROTECTED_MULTIPLEXED_TRIBUTARY);
        protectionMap.put(ComponentType.LINK, ComponentType.PROTECTED_LINK);
        protectionMap.put(ComponentType.PROTECTED_LINK, ComponentType.DUAL_PROTECTED_LINK);
        protectionMap.put(ComponentType.RING, ComponentType.RING_PROTECTED);
        protectionMap.put(ComponentType.NONE, ComponentType.NONE);
    }

    public static ProtectionRingModel forContext(Scope context) {
        // A non-null result means a model was already stored under registry for this scope and is
        // reused.
        ProtectionRingModel model = (ProtectionRingModel)context.run(registry);

        if (model != null) {
            return model;
        }
        else {
            ProtectionRingModel created;

            // The variant is chosen by the scope item: terminal is tested first, then logical, and
            // everything else takes the general branch.
            if (context.getScope().getItem().isTerminal()) {
                // In the terminal variant the primary is a constant TERMINAL type, the sixth and
                // seventh arguments are both protection trees, and the last two are constant empty
                // maps, so getConfiguration and getExtra give maps with no entries here.
                ConstantValue tier = new ConstantValue(ComponentType.TERMINAL);
                Accessor localPrimary = ProtectionManager.getProtectionTree(context);
                PortGroup portGroup = PortGroup.forContext(context);
                Accessor composite = ValueLookup.lookup(context, tier);

                created = new ProtectionRingModel(tier, new ConstantValue("TERMINAL"), new ConstantValue("PARTNAME"), context.fetchAll(Attributes2.TERMINAL_DETAILS), portGroup, ProtectionManager.getProtectionTree(context), localPrimary, ValueLookup.create(context), composite, new ConstantValue(new HashMap()), new ConstantValue(new HashMap()));
            }
            else if (context.getScope().getItem().isLogical()) {
                ProtectionManager protectionSource = ProtectionManager.getInstance(context);
                ComponentStatusModel groupModel = ComponentStatusModel.create(context);

                ComponentContext localLabel = context.getScope().getItem();
                // branchScope becomes the primary and, wrapped by wrapWithTransform, the
                // secondary; it depends on protectionSource and groupModel.
                CompositeValue branchScope = new CompositeValue(new LogicalTypeFunction(localLabel, protectionSource, groupModel), protectionSource, groupModel);

                // Passed fourth, so for logical scopes this is what getTertiary returns.
                CompositeValue localSensorValue = new CompositeValue(new ContextValueFunction(protectionSource, localLabel), protectionSource, groupModel);
                Accessor localRawValue = ValueLookup.lookup(context, branchScope);

                created = new ProtectionRingModel(branchScope, wrapWithTransform(branchScope, context.getScope()), new ConstantValue("partname"), localSensorValue, PortGroup.forContext(context), ProtectionManager.getProtectionTree(context), ProtectionManager.getProtectionTree(context), ValueLookup.create(context), localRawValue, ProtectionRule2.create(context), RingProtectionCalculator.createRingProtectionOutput(context));
            }
            else {
                Accessor advisorGroup = ProtectionManager.getInstance(context).getProtectionView();
                Accessor protectionSource = (new ModelOperands(context)).getPrimary();

                new CompositeValue(new ProtectionInfoFunction(context, advisorGroup), new Accessor[]{advisorGroup});
                CompositeValue localSensorValue = new CompositeValue(new ProtectionInfoByChildFunction(context, advisorGroup), new Accessor[]{advisorGroup});

                // Combines the per-child protection info with the operands' primary through
                // StateResolver; it becomes the primary, is wrapped as the secondary, and feeds
                // the ValueLookup passed ninth.
                CompositeValue localRawValue = new CompositeValue(new StateResolver(localSensorValue, protectionSource), new Accessor[]{localSensorValue, protectionSource});
                Accessor localUnits = wrapWithTransform(localRawValue, context.getScope());

                Accessor localPrimary = context.fetch(Attributes2.PART_NAME);
                HierarchyNode currentScope;

                // use the first child when the scope's item is not physical
                if (!(currentScope = context.getScope()).getItem().isPhysical()) {
                    // A non-physical scope needs at least one child here, because indexing an
                    // empty array throws; the item details below are then read at that first
                    // child's index.
                    currentScope = currentScope.getChildren()[0];
                }

                // The details are fetched with ROOT as base scope, at the index of the item chosen
                // above.
                Accessor localSecondary = context.withBaseScope(ComponentContext.ROOT).fetchRetry(Attributes2.ITEM_DETAILS, currentScope.getItem().getIndex());


                // Unlike the other variants, the seventh argument, stored as rawValue, is a
                // protection state operator rather than a second protection tree.
                created = new ProtectionRingModel(localRawValue, localUnits, localPrimary, localSecondary, PortGroup.forContext(context), ProtectionManager.getProtectionTree(context), ProtectionStateOperator.create(context), ValueLookup.create(context), ValueLookup.lookup(context, localRawValue), ProtectionRule2.create(context), RingProtectionCalculator.createRingProtectionOutput(context));
            }

            // The model is stored under the same registry key the lookup above used, and whatever
            // runWith returns is handed back.
            return (ProtectionRingModel)context.runWith(created, registry);
        }
    }

    /**
     * A physical component maps its resolved status type through protectionMap. A non-physical one
     * with active info resolves its items in order: RING_PROTECTION gives RING and
     * SUPER_RING_PROTECTION gives RING_PROTECTED once any item exists, otherwise the first item
     * whose type is not NONE is mapped one level up. Example: a physical DATA_ACCESS_CARD yields
     * DATA_NSM, and its active parent with another factory yields PROTECTED_TRIBUTARY.
     */
    protected static ComponentType resolveProtection(ComponentContext current, ProtectionManager manager, ComponentStatusModel statusModel) {

        manager.getProtectionInfoByChild(current);
        ProtectionInfo info;
        if (current.isPhysical()) {
            ComponentType type = statusModel.resolve(current).getType();

            return (ComponentType) protectionMap.get(type);
        }
        else if ((info = manager.getProtectionInfo2(current)).isActive()) {
            // The item is resolved recursively before the factory checks, so each ring result
            // needs only one item; an empty item list falls through to NONE.
            for (ComponentContext child : (List<ComponentContext>) info.getItems()) {
                ComponentType type = resolveProtection(child, manager, statusModel);

                if (info.getFactory() == ProtectionType.RING_PROTECTION) {
                    return ComponentType.RING;
                }
                if (info.getFactory() == ProtectionType.SUPER_RING_PROTECTION) {
                    return ComponentType.RING_PROTECTED;
                }
                if (type != ComponentType.NONE) {
                    return (ComponentType) protectionMap.get(type);
                }
            }
        }

        // Inactive info, an empty item list, or items that all resolve to NONE end here.
        return ComponentType.NONE;
    }

    /**
     * Wraps an accessor in a composite that applies NodeValueFunction for the given node and
     * depends only on the wrapped accessor.
     */
    private static Accessor wrapWithTransform(Accessor wrapped, HierarchyNode context) {
        return new CompositeValue(new NodeValueFunction(context, wrapped), new Accessor[]{wrapped});
    }

    /**
     * Primary accessor of the model
     */
   final Accessor primary;

    /**
     * Second constructor argument; for logical and general scopes it is a transform of the
     * primary.
     */
    private final Accessor secondary;

    /**
     * Fourth constructor argument.
     */
    private final Accessor tertiary;

    /**
     * Port accessors of the model
     */
   final PortGroup context;


    /**
     * Cached result of getCombined(true)
     */
    private Accessor combinedEnabled;

    /**
     * Cached result of getCombined(false)
     */
    private Accessor combinedDisabled;

    /**
     * Seventh constructor argument; getCombined reads it, and none of the getters returns it.
     */
    final Accessor rawValue;

    /**
     * Sixth constructor argument, a protection tree in every variant; getLabel returns it and
     * getCombined reads it.
     */
    private final Accessor sensorValue;

   /**
    * Ninth constructor argument, a ValueLookup over the model's primary in every variant;
    * getRawValue returns it.
    */
   private final Accessor label;

    /**
     * Eighth constructor argument, ValueLookup.create in every variant.
     */
    private final Accessor units;

   /**
    * The port group's DPP max ports, taken once at construction.
    */
   private final Accessor stateSource;

    /**
     * Tenth constructor argument.
     */
    private final Accessor configuration;

   /**
    * Eleventh constructor argument.
    */
   private final Accessor extra;

   private Accessor statusSource;

    /**
     * Arguments go to fields by position, not by parameter name: 1 primary, 2 secondary, 4
     * tertiary, 5 context, 6 sensorValue, 7 rawValue, 8 units, 9 label, 10 configuration, 11
     * extra.
     */
    private ProtectionRingModel(Accessor primary, Accessor secondary, Accessor name, Accessor units, PortGroup context, Accessor progress, Accessor label, Accessor sensorView, Accessor units2, Accessor trees, Accessor anchors) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = units;
        this.context = context;
        this.sensorValue = progress;
        this.rawValue = label;
        this.units = sensorView;
        this.label = units2;
        this.configuration = trees;
        this.extra = anchors;
        this.stateSource = context.getDppMaxPorts();
        // PortTypeCollector receives this model before the constructor returns, so at that moment
        // statusSource itself is still unset.
        this.statusSource = new CompositeValue(this.context.getStateSet(), context.getScalarMaxPorts(), new PortTypeCollector(this));
    }


    /**
     * @return the primary accessor of this model
     */
    public final Accessor getPrimary() {
        return this.primary;
    }

    /**
     * @return the secondary accessor of this model
     */
    public final Accessor getSecondary() {
        return this.secondary;
    }

    /**
     * @return the tertiary accessor of this model
     */
    public final Accessor getTertiary() {
        return this.tertiary;
    }

    /**
     * Returns the combined accessor for the given flag; the first one
     * created for each flag is cached.
     *
     * @param param flag passed to the status resolver
     *
     * @return the combined accessor
     */
    public final Accessor getCombined(boolean param) {
        // A new composite over primary, sensorValue and rawValue is built on each call, but only
        // the first one for each flag is kept; later calls return that cached one, so every caller
        // using the same flag shares it.
        CompositeValue negowning = new CompositeValue(new StatusResolver(this, param), new Accessor[]{this.primary, this.sensorValue, this.rawValue});
        if (param) {
            if (this.combinedEnabled == null) {
                this.combinedEnabled = negowning;
            }
        }
        else if (this.combinedDisabled == null) {
            this.combinedDisabled = negowning;
        }
        return param ? this.combinedEnabled : this.combinedDisabled;
    }

    public final Accessor getContext() {
        // Returns the port group's scalar max ports, not the PortGroup itself.
        return this.context.getScalarMaxPorts();
    }

    public final Accessor getStatusSource() {
        // The port group's scalar ports, unlike getStatusTable, which returns the composite built
        // in the constructor.
        return this.context.getScalarPorts();
    }

    public final Accessor getStatusTable() {
        return this.statusSource;
    }

    public final Accessor getSensorValue() {
        // Asks the port group for its merged ports on each call; getProtection and getRingState
        // return the same.
        return this.context.getMergedPorts();
    }

    public final Accessor getRawValue() {
        // Returns the label field, which holds the ninth constructor argument.
        return this.label;
    }

    public final Accessor getUnits() {
        return this.units;
    }

    public final Accessor getLabel() {
        // Returns the sensorValue field, which holds a protection tree.
        return this.sensorValue;
    }

    public final Accessor getStateSource() {
        return this.stateSource;
    }

    public final Accessor getConfiguration() {
        return this.configuration;
    }

    public final Accessor getExtra() {
        return this.extra;
    }

    // Other names the callers use.
    public static ProtectionRingModel of(Scope context) {
        // Same per-scope caching as forContext.
        return forContext(context);
    }

    /** OperandFactory's map by context (a map, as the model's configuration is; the size lists are a list). */
    public final Accessor getPortMapAccessor() {
        return getConfiguration();
    }

    /** Another name a caller uses for getSensorValue: the size lists of the context's protection. */
    public final Accessor getProtection() {
        return getSensorValue();
    }

    /** Another name a caller uses for getPrimary: the selection at the model's root. */
    public final Accessor getSelection() {
        return getPrimary();
    }
    // Other names the circuit bundle panel uses: what its DPP evaluators read.
    public final Accessor getRingState() {
        // Same accessor as getProtection.
        return getSensorValue();
    }

    public final Accessor getMembers() {
        // The DPP max ports stored at construction.
        return getStateSource();
    }

    public final Accessor getSizes() {
        // For terminal scopes this is a constant empty map; otherwise it is the ring protection
        // calculator output.
        return getExtra();
    }
}
