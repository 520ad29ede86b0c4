/*
 * Map from media kind to connection size, filed under a port type, with arithmetic that returns
 * new maps, plus static factories for strategy and protection accessors. sum, subtract, zero,
 * setPortCount, div and filterTypes each build a fresh TypeSizeMap rather than changing this one.
 * getFor and getSizeFor pick the first matching map from a list. A static initializer fills two
 * registries from ComponentType to PanelFactory, one for the scalar strategy accessor and one for
 * the max variant. createStrategyKey resolves a component context to a StrategyKey through the
 * registry that its evaluation context supplies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PortDirection;
import wmt.common.framework.SdhMode;

public final class TypeSizeMap implements Marker {
    /**
     * Registry for the scalar strategies, mapping component type to panel factory; a type
     * registered twice keeps the last factory.
     */
    private static Map _teminalTypeFactoryMap = new HashMap();
    /**
     * Registry for the max strategies; for the ES and GE data access cards it is given different
     * factories than the scalar registry.
     */
    private static Map _teminalTypeMaxFactoryMap = new HashMap();

    static {
        // The two-argument form wraps the provider in a ListingConverter and registers it in both
        // maps. The form that takes a map registers the factory as given, in that one map only.
        registerTypeFactory(ConfigurableOperator.DEFAULT_INSTANCE, ComponentType.RADIO_ACCESS_CARD, ComponentType.RADIO_ACCESS_CARD_SPE);
        registerTypeFactory(_teminalTypeFactoryMap, ConnectionPlanner.FACTORY, ComponentType.DATA_ACCESS_CARD);
        registerTypeFactory(_teminalTypeMaxFactoryMap, ConnectionPlanner.FACTORY, ComponentType.DATA_ACCESS_CARD);
        registerTypeFactory(OmFactory.DEFAULT, ComponentType.DATA_ACCESS_CARD_155OM);
        registerTypeFactory(_teminalTypeFactoryMap, EthernetSpeedList.FACTORY, new ComponentType[]{ComponentType.DATA_ACCESS_CARD_ES, ComponentType.DATA_ACCESS_CARD_GE});
        registerTypeFactory(_teminalTypeMaxFactoryMap, EthernetListOperation.factory, new ComponentType[]{ComponentType.DATA_ACCESS_CARD_ES, ComponentType.DATA_ACCESS_CARD_GE});
        registerTypeFactory(AuxOperation.DEFAULT_SOURCE, ComponentType.AUXILIARY_CARD);
        registerTypeFactory(SyncOperator.emptyValue, ComponentType.NSM_CARD);
        registerTypeFactory(ControllerFactory.DEFAULT, ComponentType.NODE_CONTROLLER_CARD);
    }

    /**
     * Media kind to ConnectionSize; a missing key means the kind is not supported.
     */
    final Map _options = new HashMap();
    final PortType _name;

    public TypeSizeMap() {
        this(PortType.defaultType);
    }

    /**
     * Keeps every pair, including pairs with a null size; a repeated key keeps its last size.
     */
    public TypeSizeMap(PortType name, Pair... pairs) {
        _name = name;
        for (Pair e : pairs) {
            _options.put(e.first, e.second);
        }
    }

    /**
     * Unlike the varargs form, this drops pairs with a null size.
     */
    public TypeSizeMap(PortType name, List list) {
        _name = name;
        for (Pair p : (List<Pair>)list) {
            if (p.second != null) {
                _options.put(p.first, p.second);
            }
        }
    }

    /**
     * Copies only the requested kinds that the other map has, under the same port type.
     */
    public TypeSizeMap(TypeSizeMap other, MediaKind... subset) {
        _name = other._name;
        for (MediaKind aSubset : subset) {
            if (other._options.containsKey(aSubset)) {
                _options.put(aSubset, other._options.get(aSubset));
            }
        }
    }

    public final boolean isUnknown() {
        return _options.isEmpty();
    }

    /**
     * True when at least one of the given kinds has an entry; false when called with no arguments.
     */
    public final boolean supportsAny(MediaKind... types) {
        for (MediaKind aType : types) {
            if (_options.containsKey(aType)) return true;
        }
        return false;
    }

    public final ConnectionSize getSize(MediaKind type) {
        return (ConnectionSize) _options.get(type);
    }

    /**
     * Returns the size of the first listed kind that has a non-null size, or null.
     */
    public final ConnectionSize getSizeForTypes(MediaKind... types) {
        for (MediaKind aType : types) {
            ConnectionSize s = (ConnectionSize) _options.get(aType);
            if (s != null) return s;
        }
        return null;
    }

    public final PortType getName() {
        return _name;
    }

    public final PortType getPortType() {
        return _name;
    }

    /**
     * Equality and hash both go through ReflectionUtil's field-based helpers, so the two stay
     * consistent with each other.
     */
    public final boolean equals(Object o) {
        return ReflectionUtil.equalsByFields(this, o);
    }

    public final int hashCode() {
        return ReflectionUtil.hashCodeOf(this);
    }

    /**
     * Max variant: a strategy key function over the max registry with the flag true;
     * createStrateyScalar does the same over the scalar registry with false.
     */
    public static Accessor createStrateyMaxScalar(Scope scope) {
        return new TreeNodeWrapper(new StrategyKeyFunction(scope, ComponentStatusModel.create(scope), ProtectionManager.getInstance(scope), new FactoryLookup(_teminalTypeMaxFactoryMap, true)));
    }

    /**
     * Protection accessor that counts ports with PortCalculator and flag false; createDppMax uses
     * MaxCalculator and true instead.
     */
    public static Accessor createDppPorts(Scope scope) {
        return new TreeNodeWrapper(new ProtectionOperator(scope, ComponentStatusModel.create(scope), ProtectionManager.getInstance(scope), new PortCalculator(), false));
    }

    public static Accessor createDppMax(Scope scope) {
        return new TreeNodeWrapper(new ProtectionOperator(scope, ComponentStatusModel.create(scope), ProtectionManager.getInstance(scope), new MaxCalculator(), true));
    }

    private static void registerTypeFactory(PanelFactory provider, ComponentType... types) {
        registerTypeFactory(_teminalTypeFactoryMap, new ListingConverter(provider), types);
        registerTypeFactory(_teminalTypeMaxFactoryMap, new ListingConverter(provider), types);
    }

    private static void registerTypeFactory(Map map, PanelFactory provider, ComponentType... types) {
        for (ComponentType type : types) {
            map.put(type, provider);
        }
    }

    public static Accessor createStrateyScalar(Scope scope) {
        return new TreeNodeWrapper(new StrategyKeyFunction(scope, ComponentStatusModel.create(scope), ProtectionManager.getInstance(scope), new FactoryLookup(_teminalTypeFactoryMap, false)));
    }

    /**
     * Resolves the scope's own context first. An output context takes the factory registered for
     * its synced primary status, or gets an empty key when the status is empty, unsynced, NONE or
     * unregistered. An active protection builds keys for its B and C OIDs recursively and combines
     * their operands. The node controller slot uses the node controller card factory, and any
     * other context gets an empty key.
     */
    static StrategyKey createStrategyKey(Scope scope0, ComponentStatusModel statusModel, ProtectionManager prom, EvaluationContext ctx) {
        Scope scope = scope0.withBaseScope(scope0.getScope().getContext());
        ComponentContext c = scope.getScope().getContext();
        Map typeFactoryMap = ctx.getBindings();
        ProtectionInfo protection = prom.getProtectionInfo2(c);

        if (c.isOutput()) {
            ProtectionView status = statusModel.resolve(c);
            ComponentType primaryStatus = status.getPrimaryStatus();
            // Checked before isSynced, so a context with no status entries never reaches the
            // registry lookup.
            if (status.getStatus().isEmpty()) return makeEmpty(scope, ctx);
            if (status.isSynced() && primaryStatus != ComponentType.NONE) {
                PanelFactory pf = (PanelFactory) typeFactoryMap.get(primaryStatus);
                if (pf != null) {
                    return new StrategyKey(pf.create(scope), scope.getScope().getContext(), primaryStatus, ctx);
                }
            }
            return makeEmpty(scope, ctx);
        }
        if (protection.isActive()) {
            StrategyKey keyB = createStrategyKey(scope.withBaseScope(protection.getOidB()), statusModel, prom, ctx);
            StrategyKey keyC = createStrategyKey(scope.withBaseScope(protection.getOidC()), statusModel, prom, ctx);
            return new StrategyKey(new CombinedOperand(scope, protection.getFactory(), keyB.operand, keyC.operand, ctx), scope.getScope().getContext(), null, keyB, keyC, ctx);
        }
        if (c == ComponentContext.NODE_CONTROLLER_SLOT) {
            PanelFactory pf = (PanelFactory) typeFactoryMap.get(ComponentType.NODE_CONTROLLER_CARD);
            // The key is filed under NODE_CONTROLLER rather than the slot context it was resolved
            // from; the registry must hold a factory for the node controller card.
            return new StrategyKey(pf.create(scope), ComponentContext.NODE_CONTROLLER, ComponentType.NODE_CONTROLLER_CARD, ctx);
        }

        return makeEmpty(scope, ctx);
    }

    private static StrategyKey makeEmpty(Scope scope, EvaluationContext panel) {
        return new StrategyKey(panel.getRegistry(), scope.getScope().getContext(), ComponentType.NONE, panel);
    }

    /**
     * Port count of the first listed kind that has a size; 0 if none of them do.
     */
    public final int getPortCount(MediaKind... mediaKinds) {
        for (MediaKind mediaKind : mediaKinds) {
            ConnectionSize connectionSize = (ConnectionSize) _options.get(mediaKind);
            if (connectionSize != null) {
                return connectionSize.getPortCount();
            }
        }
        return 0;
    }

    /**
     * Kinds present in both maps are summed with ConnectionSize.sum, and kinds present in only one
     * are copied. For example, {tdm:4} plus {tdm:2, aux:1} gives tdm as the sum of 4 and 2, and
     * aux unchanged. The result is always filed under PortType.defaultType.
     */
    public final TypeSizeMap sum(TypeSizeMap o) {
        List options = new ArrayList();
        for (Object key : _options.keySet()) {
            MediaKind m = (MediaKind) key;
            if (o._options.containsKey(m)) {
                ConnectionSize oc = (ConnectionSize) o._options.get(m);
                ConnectionSize tc = (ConnectionSize) _options.get(m);
                options.add(Pair.create(m, tc.sum(oc)));
            }
        }
        // The first call adds kinds only in o and the second adds kinds only in this; common kinds
        // were added above, so no kind is added twice.
        addExclusive(o._options, _options, options);
        addExclusive(_options, o._options, options);
        return new TypeSizeMap(PortType.defaultType, (Pair[]) options.toArray(new Pair[0]));
    }

    private static void addExclusive(Map tOnly, Map oOnly, List options) {
        for (Object o : tOnly.keySet()) {
            MediaKind m = (MediaKind) o;
            if (!oOnly.containsKey(m)) {
                options.add(Pair.create(m, tOnly.get(m)));
            }
        }
    }

    /**
     * Subtracts each kind's used connection count in availability from its port count, floored at
     * 0: 8 ports with 3 used gives 5, and with 10 used gives 0. A kind missing from availability
     * counts as 0 through OperandList.getOrPut.
     */
    public final TypeSizeMap subtract(PortType name, Map availability) {
        List options = new ArrayList();
        for (Object o : _options.keySet()) {
            MediaKind m = (MediaKind) o;
            ConnectionSize tc = (ConnectionSize) _options.get(m);
            Integer connectionCount = (Integer) OperandList.getOrPut(availability, m, Boxing.boxInt(0));
            int portCount = Math.max(0, tc.getPortCount() - connectionCount.intValue());
            options.add(Pair.create(m, tc.setPorts(portCount)));
        }
        return new TypeSizeMap(name, (Pair[]) options.toArray(new Pair[0]));
    }

    /**
     * Keeps the same kinds with every port count set to 0, filed under the given port type.
     */
    public final TypeSizeMap zero(PortType portType) {
        List options = new ArrayList();
        for (Object o : _options.keySet()) {
            MediaKind m = (MediaKind) o;
            options.add(Pair.create(m, ((ConnectionSize) _options.get(m)).setPorts(0)));
        }
        return new TypeSizeMap(portType, (Pair[]) options.toArray(new Pair[0]));
    }

    public static TypeSizeMap getFor(CircuitConnectable c, List typeSizeMaps) {
        MediaKind[] types = c.getCircuitType().getMediaKinds();
        return getFor(typeSizeMaps, c.getName(), types);
    }

    public static ConnectionSize getSizeFor(CircuitConnectable c, List typeSizeMaps, MediaKind type) {
        return getSize(type, getFor(c, typeSizeMaps));
    }

    private static ConnectionSize getSize(MediaKind type, TypeSizeMap tsm) {
        if (tsm == null) return null;
        return tsm.getSize(type);
    }

    public static ConnectionSize getSizeFor(List typeSizeMaps, PortType name, MediaKind type) {
        return getSize(type, getFor(typeSizeMaps, name, new MediaKind[]{type}));
    }

    /**
     * Returns the first map, in list order, whose name equals the given one and that supports any
     * of the kinds. Gives null for a null list or no match. name must not be null.
     */
    public static TypeSizeMap getFor(List typeSizeMaps, PortType name, MediaKind... types) {
        if (typeSizeMaps != null) {
            for (Object typeSizeMap : typeSizeMaps) {
                TypeSizeMap tsm = (TypeSizeMap) typeSizeMap;
                if (name.equals(tsm.getName()) && tsm.supportsAny(types)) {
                    return tsm;
                }
            }
        }
        return null;
    }

    public final int getPortCount(CircuitConnectable c) {
        return getPortCount(c.getCircuitType().getMediaKinds());
    }

    public final List getConnectionTypes() {
        return new ArrayList(_options.keySet());
    }

    public final TypeSizeMap filterTypes(MediaKind[] mediaKinds) {
        return new TypeSizeMap(this, mediaKinds);
    }

    /**
     * The first listed kind whose size has a unit decides the result; otherwise SdhMode.DEFAULT.
     */
    public final SdhMode getUnitForType(MediaKind... types) {
        for (MediaKind type : types) {
            ConnectionSize size = (ConnectionSize) _options.get(type);
            if (size != null && size.getUnit() != null) {
                return size.getUnit();
            }
        }
        return SdhMode.DEFAULT;
    }

    /**
     * Checked in priority order: tdm and ethernet together, then tdm, then ethernet, then aux. Aux
     * is therefore reported only when neither tdm nor ethernet is present.
     */
    public final PortMode getSupportedTypes() {
        if (_options.containsKey(MediaKind.tdm)
                && _options.containsKey(MediaKind.ethernet)) {
            return PortMode.ethernetAndTdm;
        } else if (_options.containsKey(MediaKind.tdm)) {
            return PortMode.tdm;
        } else if (_options.containsKey(MediaKind.ethernet)) {
            return PortMode.ethernet;
        } else if (_options.containsKey(MediaKind.aux)) {
            return PortMode.aux;
        } else {
            return PortMode.none;
        }
    }

    public final PortMode getSupportedTypes(PortDirection kind) {
        // The auxiliary direction looks only at aux; other directions use the general ranking.
        if (kind == PortDirection.AUXILIARY) {
            if (_options.containsKey(MediaKind.aux)) {
                return PortMode.aux;
            } else {
                return PortMode.none;
            }
        } else {
            return getSupportedTypes();
        }
    }

    public final String toString() {
        return new StringBuffer().append(_name).append(": ").append(_options).toString();
    }

    /**
     * Replaces the capacity of all port modes of the specified type.
     * @param size Size of the replacement mode.
     * @param types The affected mode types.
     * @return A new availability description with the updated trunk sizes.
     */
    public final TypeSizeMap setPortCount(int size, MediaKind[] types) {
        List options = new ArrayList();
        // The kinds go into a TreeSet, so the given types must be mutually comparable. The result
        // is rebuilt through the list constructor, which drops any entry whose size is null.
        final Set typeList = new TreeSet(Arrays.asList(types));

        for (Object o : _options.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (typeList.contains(e.getKey())) {
                options.add(Pair.create(
                        e.getKey(),
                        ((ConnectionSize) e.getValue()).setPorts(size)));
            } else {
                options.add(Pair.create(e.getKey(), e.getValue()));
            }
        }
        return new TypeSizeMap(_name, options);
    }

    /**
     * Divide the capacity of all port modes of the specified type.
     * @param divider  divide by - with 0 undefined
     * @param types affected mode types
     * @return a new availability description with the updated trunk sizes
     */
    public final TypeSizeMap div(int divider, MediaKind... types) {
        List options = new ArrayList();
        // Integer division truncates: 7 ports divided by 2 gives 3. The divider is used only for
        // matching kinds, so a zero divider throws only if one of them is present.
        final Set typeList = new HashSet(Arrays.asList(types));

        for (Object o : _options.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            ConnectionSize c = (ConnectionSize) e.getValue();

            if (typeList.contains(e.getKey())) {
                options.add(Pair.create(
                        e.getKey(),
                        c.setPorts(c.getPortCount() / divider)));
            } else {
                options.add(Pair.create(e.getKey(), c));
            }
        }
        return new TypeSizeMap(_name, options);
    }

    /**
     * Splits into at most three maps: ethernet and tdm together, wayside when its size has a
     * positive bit rate, and aux. Absent kinds produce no map.
     */
    public final List splitByConnectableType() {
        ArrayList sums = new ArrayList();
        if (supportsAny(MediaKind.ethernet, MediaKind.tdm)) {
            sums.add(new TypeSizeMap(this, MediaKind.ethernet, MediaKind.tdm));
        }
        if (supportsAny(MediaKind.wayside) && getSize(MediaKind.wayside).getSizeBps() > 0) {
            sums.add(new TypeSizeMap(this, MediaKind.wayside));
        }
        if (supportsAny(MediaKind.aux)) {
            sums.add(new TypeSizeMap(this, MediaKind.aux));
        }
        return sums;
    }

    public static Accessor createLimitToBackplaneSize(Scope x, TypeSizeMap bs) {
        return createLimitToBackplaneSize(x, new ConstantValue(bs));
    }


    /**
     * Builds the channel flows for the scope and limits them by tsm through AbsoluteLimit; the
     * composite is given both flows and tsm as its accessor array.
     */
    public static Accessor createLimitToBackplaneSize(Scope scope, Accessor tsm) {
        Accessor bs = ChannelModel2.createFlows(scope);
        return new CompositeValue(new AbsoluteLimit(tsm, bs), new Accessor[]{bs, tsm});
    }

    /** The port type the sizes are filed under (a channel's name). */
    public final PortType getChannelName() {
        return _name;
    }

    /** Another name a caller uses for getName. */
    public final PortType getName_2() {
        return _name;
    }
}
