/*
 * Keeps a table of channels, where each row joins one port on each of two circuit ends, and turns
 * it into circuit connections. filter reads input records that hold two ends with port ranges. It
 * grows the per-end port sizes in portMapProvider, then writes one channel row per port into
 * channelSet. getRows reads those rows back, resolves both ends through the PortResolver, and
 * hands them to a ConnectionBuilder. The static factories build accessors over the channel table
 * of the root scope, cached under the Monitor keys, or hand off to CircuitModel when the split
 * setting is on.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.framework.PortKind;
import wmt.common.framework.VcSet;

public final class ChannelModel2 implements TableSpec {

  /**
   * The columns buildChannels fetches from the root scope to form each channel row.
   */
  private static ColumnInfo[] defaultSlots;

  public static final ColumnInfo[] requiredSlots;

  /**
   * The two ends of a row: index 0 is connectable1/range1 and index 1 is connectable2/range2;
   * otherPair relies on there being exactly two.
   */
  public static final BindingPair[] portPairs;

  /**
   * Record key whose value is a CircuitName; addChannelRows takes the label and each row's circuit
   * name from it.
   */
  public static final ColumnKey nameKey;

  static final ColumnKey enabledKey;

  /**
   * The direction column of a channel row; getRows passes it to resolveConnection and collectPorts
   * gathers its distinct values.
   */
  public static final ColumnKey typeKey;

  /**
   * In filter, the value under this key is a ConnectionSize whose unit, converter and supported
   * values seed each new per-end size.
   */
  public static final ColumnKey disabledKey;

  public static final ColumnKey validKey;

  /**
   * The channel table that filter writes into and getRows reads from.
   */
  private MonitorSettings channelSet;

  /**
   * Label column where row i holds the name of input record i + 1.
   */
  private final RowSource circuitNames;

  /**
   * Holds a CircuitType that getRows hands to the ConnectionBuilder; it is built by
   * createEnabledMap.
   */
  private final Accessor outputs;

  /**
   * Boolean that decides whether C-type ends count as connectable and is passed to resolvePort as
   * its flag.
   */
  private final Accessor enabledProvider;

  /**
   * Map from each end to its ConnectionSize; filter replaces the whole map and getRows reads port
   * counts from it.
   */
  private final Accessor portMapProvider;

  /**
   * Holds the PortResolver that maps ends and port numbers to resolved connections.
   */
  private final Accessor routes;

  /**
   * Creates the model for the root scope of the given source.
   */
  private ChannelModel2(Scope scope) {
    // The original scope, not the root one, is the one passed to createSynchChannelSizes.
    this(scope.withBaseScope(ComponentContext.ROOT), createSynchChannelSizes(scope));
  }

  /**
   * The collaborators are built in the order the last constructor takes them: channel table,
   * enabled flag, labels, resolver view, enabled map, cached ports.
   */
  private ChannelModel2(Scope scope, Accessor enabledProvider) {
    this(
      buildChannels(scope),
      enabledProvider,
      scope.fetchMany(new ColumnInfo[] {
        Attributes2.label
      }),
      PortResolver.createView(scope),
      createEnabledMap(scope),
      PortCountHandler.getCachedPorts(scope));
  }

  private ChannelModel2(MonitorSettings channelSet, Accessor enabledProvider,
      RowSource circuitNames, Accessor routes, Accessor outputs,
      Accessor portMapProvider) {
    this.enabledProvider = enabledProvider;
    this.routes = routes;
    this.portMapProvider = portMapProvider;
    this.channelSet = channelSet;
    this.circuitNames = circuitNames;
    this.outputs = outputs;
  }

  /**
   * Key that createStore binds to the store column, with CIRCUIT_TYPE_SETTING as its default.
   */
  public static final NamedInput capacityKey;

  private static final Monitor cacheT = new Monitor();

  /**
   * Shared by createRouteTable, createSizeMap and conflictSource, so all three get the same
   * provided route table for a scope.
   */
  private static final CachedProvider cacheU = new CachedProvider(
    new PortCountFunction(), cacheT);

  /**
   * Key under which createFlows registers its flow accessor on the root scope.
   */
  private static final Monitor cacheV = new Monitor();

  private static final Monitor channelTableKey = new Monitor();

  private static final Monitor combinedTableKey = new Monitor();

  private static final Monitor enabledMapKey = new Monitor();

  private static Boolean cachedFlag = null;

  static {
    // Column order of a channel row: index, circuit name, direction, first range, both ends with
    // their ports, and slot.
    defaultSlots = (new ColumnInfo[] {
        Attributes2.rowIndex, Attributes2.circuitName,
        Attributes2.direction, Attributes2.range1,
        Attributes2.connectable1, Attributes2.port1,
        Attributes2.connectable2, Attributes2.port2, Attributes2.slot
    });

    requiredSlots = (new ColumnInfo[] {
        Attributes2.rowIndex, Attributes2.circuitName
    });
    portPairs = (new BindingPair[] {
        (new BindingPair(new NamedInput("connectable1", true),
            new NamedInput("range1", true))),
        (new BindingPair(new NamedInput("connectable2", true),
            new NamedInput("range2", true)))
    });
    nameKey = new NamedInput("bname", true);
    enabledKey = new NamedInput(true);
    typeKey = ContextDefinitions.CONTEXT_DEFAULT;
    disabledKey = new NamedInput(false);
    validKey = new NamedInput("valid", false);
    capacityKey = new NamedInput("Capacity", false);
  }

  /**
   * Returns the cached channel table of the root scope.
   */
  public static MonitorSettings buildChannels(Scope scope) {
    // When assertions are enabled, building this table with the split setting on fails, since
    // getOrCreate then uses CircuitModel instead.
    if (!assertionsDisabled && Attributes2.splitSetting.isEnabled()) {
      throw new AssertionError();
    }
    Scope root = scope.withBaseScope(ComponentContext.ROOT);
    CombinedSource columns = root.fetchMany(defaultSlots);
    SettingsBinder table = new SettingsBinder(columns);
    // Binds the keys that getRows and collectPorts read onto the fetched columns, each with a
    // default value.
    table.put(enabledKey, Attributes2.slot, PortKind.NONE);
    table.put(typeKey, Attributes2.direction, PortDirection.UNSET);
    table.put(ContextDefinitions.CONTEXT1, Attributes2.connectable1,
        new ContextDefault(ComponentContext.NONE));
    table.put(ContextDefinitions.CONTEXT2, Attributes2.connectable2,
        new ContextDefault(ComponentContext.NONE));
    FilteredTable rows = new FilteredTable(table, new ChannelRowFunction());
    Accessor terminals = TerminalModel.createTerminals(root);
    // Registered through channelTableKey on the root scope, the same key for every caller.
    return (MonitorSettings) root.runWith(new ChannelTable(terminals, table, rows),
        channelTableKey);
  }

  /**
   * The keys filter reads from each input record: both ends, both ranges, then name, size spec and
   * validity.
   */
  public final ColumnKey[] getColumns() {
    return new ColumnKey[] {
        portPairs[0].connectable, portPairs[1].connectable, portPairs[0].range,
        portPairs[1].range, nameKey, disabledKey, validKey
    };
  }

  /**
   * Every collaborator is listed, so a change in any of them can reach this model.
   */
  public final ChangeNotifier[] getSorters() {
    return new ChangeNotifier[] {
        channelSet, circuitNames, routes, outputs, portMapProvider, enabledProvider
    };
  }

  /**
   * The right end is resolved before the left end, and both calls share one VcSet, which then goes
   * to the builder with the row.
   */
  public final List getRows() {
    ConnectionBuilder builder = new ConnectionBuilder(buildNameMap(),
        (CircuitType) this.outputs.getValue(), collectPorts());
    PortResolver resolver = (PortResolver) this.routes.getValue();
    HashMap map = new HashMap();
    for (int i = 0; i < this.channelSet.getRowCount(); i++) {
      Instance channel = new IndexedTable(this.channelSet, i);
      int port1 = ((DecimalValue) channel.get(Attributes2.port1)).intValue();
      int port2 = ((DecimalValue) channel.get(Attributes2.port2)).intValue();
      VcSet vcSet = new VcSet();
      Pair right = resolver.resolveConnection(
          (ComponentContext) channel.get(ContextDefinitions.CONTEXT2),
          (PortDirection) channel.get(typeKey),
          PortType.defaultType, port2, vcSet);
      DecimalValue row = (DecimalValue) channel.get(Attributes2.rowIndex);
      Pair left;
      // With assertions enabled, a channel row whose two ends do not both resolve fails here.
      if (!((left = resolver
          .resolveConnection((ComponentContext) channel
              .get(ContextDefinitions.CONTEXT1),
              (PortDirection) channel.get(typeKey),
              PortType.defaultType, port1, vcSet)) != null && right != null)
          && !assertionsDisabled) {
        throw new AssertionError();
      }
      // Records each resolved port under its end, so the loop below knows which ports are in use.
      addEndpoint(map, left);
      addEndpoint(map, right);
      builder.add(row.intValue(),
          (String) channel.get(Attributes2.circuitName),
          (CircuitConnectable) left._x, ((Integer) left._y).intValue(),
          (CircuitConnectable) right._x, ((Integer) right._y).intValue(),
          vcSet);
    }

    // For each IN-direction end named PortType.ring, every port from 1 to its count that has no
    // channel gets a row with index 0 and no name, linking the port to itself. For example, a
    // count of 4 with ports {1, 3} used adds rows for 2 and 4.
    Iterator it = ((Map) this.portMapProvider.getValue()).entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry;
      CircuitConnectable circuitconnectable;
      // The name is compared with PortType.ring by identity.
      if ((circuitconnectable = (CircuitConnectable) (entry = (Map.Entry) it
          .next()).getKey()).getName() == PortType.ring
          && circuitconnectable.getCircuitType() == PortDirection.IN) {
        Set set = (Set) OperandList.getOrPut(map, circuitconnectable,
            new HashSet());
        for (int i = 1; i <= ((ConnectionSize) entry.getValue()).getPortCount(); i++) {
          if (!set.contains(Boxing.boxInt(i))) {
            builder.add(0, "", circuitconnectable, i, circuitconnectable, i,
                new VcSet());
          }
        }
      }
    }
    return builder.build();
  }

  /**
   * Gathers the distinct direction values of all channel rows.
   */
  private Collection collectPorts() {
    HashSet others = new HashSet();
    for (int i = 0; i < this.channelSet.getRowCount(); i++) {
      others.add(this.channelSet.getValue(i, typeKey));
    }
    return others;
  }

  /**
   * Groups endpoints by their first element into sets, so a port repeated for one end is kept
   * once.
   */
  private static void addEndpoint(Map map, Pair endpoint) {
    Set set;
    (set = (Set) OperandList.getOrPut(map, endpoint._x,
        new HashSet())).add(endpoint._y);
  }

  /**
   * Constructs the circuit name map.
   * 
   * @return A map from the 1-based row number to the circuit name
   */
  private Map buildNameMap() {
    Map map = new HashMap();
    for (int i = 0; i < this.circuitNames.getRowCount(); i++) {
      map.put(Boxing.boxInt(i + 1), (String) circuitNames.getValue(i,
          Attributes2.label));
    }
    return map;
  }

  /**
   * Works in two passes over the records and returns null; its results are the updated port map,
   * channelSet and circuitNames.
   */
  public final List filter(List insts) {
    int index = 0;
    int n = 0;
    Map mutedPorts = new HashMap();
    Map ports = new HashMap();
    for (Iterator it = insts.iterator(); it.hasNext();) {
      Record inst = (Record) it.next();
      for (int j = 0; j < portPairs.length; j++) {
        BindingPair pair = portPairs[j];
        IntRange range = (IntRange) inst.get(pair.range);
        ConnectionSize auxSpec = (ConnectionSize) inst.get(disabledKey);
        CircuitConnectable connectable = (CircuitConnectable) inst.get(pair.connectable);
        // Only ends with a connectable, a range and isConnectable count. The size-spec value must
        // be non-null here, because the default size is built before getOrPut looks up the key.
        if (connectable != null && range != null && isConnectable(connectable)) {
          ConnectionSize computedFactory = (ConnectionSize) OperandList.getOrPut(ports,
              connectable, new ConnectionSize(auxSpec.getUnit(), 0L,
                  auxSpec.getConverter(), auxSpec.getSupported()));
          // Sizes only grow: ranges 1–4 and then 3–8 on one end give 4 and then 8 ports.
          ConnectionSize grownFactory = computedFactory.createPorts(Math.max(range.getMax(),
              computedFactory.getPortCount()));
          mutedPorts.put(connectable, Boxing.boxInt(grownFactory.getPortCount()));
          ports.put(connectable, grownFactory);
        }
      }
    }
    // Ends in the old port map that no record used are kept. Connectable ones are reset to zero
    // ports, and the rest keep their old size.
    Iterator entries = ((Map) this.portMapProvider.getValue()).entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry computed = (Map.Entry) entries.next();
      if (!ports.containsKey(computed.getKey())) {
        if (isConnectable((CircuitConnectable) computed.getKey())) {
          ports.put(computed.getKey(), ((ConnectionSize) computed.getValue())
              .createPorts(0));
          continue;
        }
        ports.put(computed.getKey(), computed.getValue());
      }
    }
    this.portMapProvider.setValue(ports);
    HashMap r = (HashMap) mutedPorts;
    // Records are numbered from 1, and n counts the channel rows written so far, so rows from
    // earlier calls are overwritten in order.
    Iterator iterator = insts.iterator();
    while (iterator.hasNext()) {
      n = addChannelRows(index + 1, (Record) iterator.next(), n, r);
      index++;
    }
    // Removes the rows left over from an earlier, longer result.
    trimChannels(n);
    return null;
  }

  /**
   * Simple types are always connectable, C types only while the enabled flag is true, and all
   * other names never.
   */
  private boolean isConnectable(CircuitConnectable connectable) {
    if (connectable.getName().isSimpleType()) {
      return true;
    }
    if (connectable.getName().isCType()) {
      return (Boolean) this.enabledProvider.getValue();
    }
    return false;
  }

  private void trimChannels(int n) {
    // Removes from the end so that the indices still to be removed stay valid.
    for (int i = this.channelSet.getRowCount() - 1; i >= n; i--) {
      this.channelSet.removeRow(i);
    }
  }

  /**
   * Adds a channel row for each port in the range of the given entry, starting at row n,
   * and returns the next free row.
   */
  private int addChannelRows(int index, Record propertyMap,
      int n, Map excludePorts) {
    IntRange range1 = (IntRange) propertyMap.get(portPairs[0].range);
    IntRange range2 = (IntRange) propertyMap.get(portPairs[1].range);
    CircuitConnectable connectable1 = (CircuitConnectable) propertyMap
        .get(portPairs[0].connectable);
    CircuitConnectable connectable2 = (CircuitConnectable) propertyMap
        .get(portPairs[1].connectable);
    boolean flag = ((Boolean) this.enabledProvider.getValue()).booleanValue();

    // Skip entries with a missing range or connectable.
    if (range1 == null || range2 == null || connectable1 == null || connectable2 == null) {
      return n;
    }
    // Rows whose ends have no context, or that join a ring end to itself, add nothing and leave n
    // unchanged.
    if (connectable1.getContextId() == ComponentContext.NONE
        || connectable2.getContextId() == ComponentContext.NONE) {
      return n;
    }
    if (sameEndpoint(connectable1, connectable2)) {
      return n;
    }
    int row = 0;
    // The record's label is written only once the record has passed the checks above.
    circuitNames.setValue(index - 1, Attributes2.label,
        ((CircuitName) propertyMap.get(nameKey)).getName());
    // The first end walks range1 while the second starts at range2's minimum and steps with it.
    // Ranges 3–5 and 10–12 give the pairs (3, 10), (4, 11) and (5, 12).
    for (int j = range1.getMin(); j <= range1.getMax(); j++) {
      Map rowContents;
      (rowContents = new HashMap()).put(
          Attributes2.rowIndex, new DecimalValue(index));
      rowContents.put(typeKey, connectable1.getCircuitType());
      Pair port1 = ((PortResolver) this.routes.getValue()).resolvePort(connectable1, j,
          excludePorts, flag);
      Pair port2 = ((PortResolver) this.routes.getValue()).resolvePort(
          connectable2, row + range2.getMin(), excludePorts, flag);
      rowContents.put(ContextDefinitions.CONTEXT1, port1._x);
      rowContents.put(ContextDefinitions.CONTEXT2, port2._x);
      rowContents.put(Attributes2.port1, new DecimalValue(
          ((Integer) port1._y).intValue()));
      rowContents.put(Attributes2.port2, new DecimalValue(
          ((Integer) port2._y).intValue()));
      rowContents.put(Attributes2.circuitName,
          ((CircuitName) propertyMap.get(nameKey)).getCircuitName(
              row));
      // A blank row is added only when writing past the end; existing rows are reused in place.
      if (this.channelSet.getRowCount() <= n) {
        this.channelSet.addBlankRow();
      }
      ErrorUtils.applyToEntries(n++,
          this.channelSet, rowContents);
      row++;
    }
    return n;
  }

  public static boolean sameEndpoint(CircuitConnectable connectable1, CircuitConnectable connectable2) {
    // The non-short-circuit | still yields false if either end is null. Otherwise the ends must be
    // equal and named PortType.ring by identity.
    return (connectable1 == null | connectable2 == null) ? false : (connectable1.equals(connectable2) && connectable1.getName() == PortType.ring);
  }

  public final Integer getLimit() {
    return null;
  }

  /**
   * Returns the set of circuit types in the given table.
   * 
   * @return set of circuit types
   */
  public static Set collectUnits(MonitorSettings w) {
    Set allTypes = new HashSet();
    for (int k = 0; k < w.getRowCount(); k++) {
      for (int j = 0; j < portPairs.length; j++) {
        allTypes.add(((CircuitConnectable) w.getValue(k,
            portPairs[j].connectable)).getCircuitType());
      }
    }
    return allTypes;
  }

  /**
   * Read by buildChannels and getRows so their AssertionError checks run only when assertions are
   * enabled for this class.
   */
  private static boolean assertionsDisabled = !ChannelModel2.class
      .desiredAssertionStatus();

  /**
   * Builds the capacity table of the root scope from the store and count columns.
   */
  public static RowSource createStore(Scope scope) {
    Scope root;
    CombinedSource columns;
    // The four count columns are filtered through NonZeroPredicate before capacityKey is bound to
    // the store column.
    SettingsBinder table;
    (table = new SettingsBinder(
        new FilteredTable(
            columns = (root = scope.withBaseScope(ComponentContext.ROOT)).fetchMany(new ColumnInfo[] {
              Attributes2.storeKey, Attributes2.inputCount,
              Attributes2.outputCount, Attributes2.totalCount
            }), new NonZeroPredicate()))).put(capacityKey,
        Attributes2.storeKey, CircuitType.CIRCUIT_TYPE_SETTING);
    return table;
  }

  public static MonitorSettings getOrCreate(Scope scope) {
    // With the split setting off, one table per root scope is kept under combinedTableKey and built on
    // first request. With the setting on, CircuitModel supplies the model.
    if (!Attributes2.splitSetting.isEnabled()) {
      Scope root;
      MonitorSettings result;
      if ((result = ((MonitorSettings) (root = scope.withBaseScope(ComponentContext.ROOT)).run(
          combinedTableKey))) == null) {
        return (MonitorSettings) root
            .runWith(new CombinedTable(new ChannelModel2(root)),
                combinedTableKey);
      } else {
        return result;
      }
    } else {
      return CircuitModel.create(scope);
    }
  }

  public static boolean isSplitEnabled() {
    if (Attributes2.splitSetting.isEnabled()) {
      return true;
    } else {
      return false;
    }
  }

  public static Accessor fromSource(Scope scope, ObjectPredicate predicate) {
    MonitorSettings result;
    // The table is passed to the CompositeValue again after the function, as in the other builders
    // here.
    return new CompositeValue(new ShortfallCounter(result = getOrCreate(scope), predicate), result);
  }

  /**
   * Adds the range values of the ring ends in the given row to sorted sets in result.
   */
  protected static void collectSortedValues(MonitorSettings w, int index,
      Map result) {
    // A TreeSet is used, so the values gathered for a ring end are sorted and unique across rows.
    for (int k = 0; k < portPairs.length; k++) {
      BindingPair pair = portPairs[k];
      CircuitConnectable connectable = (CircuitConnectable) w.getValue(index, pair.connectable);
      IntRange range = (IntRange) w
          .getValue(index, pair.range);
      if (connectable.getName().isRing()) {
        SortedSet sorted;
        (sorted = (SortedSet) OperandList.getOrPut(result, connectable, new TreeSet())).addAll(range
            .getValues());
      }
    }

  }

  public static Accessor createInputCounts(Scope scope) {
    return mappedSum(scope, Attributes2.inputCount);
  }

  public static Accessor createOutputCounts(Scope scope) {
    containsDirection(scope, PortDirection.BOTH);
    return mappedSum(scope, Attributes2.outputCount);
  }

  public static Accessor createTotals(Scope scope) {
    Accessor ad = containsDirection(scope, PortDirection.OUT);
    return new Field2(ad, (ConstantValue.ZERO), mappedSum(
        scope, Attributes2.totalCount));
  }

  private static Accessor containsDirection(Scope scope,
      PortDirection direction) {
    MonitorSettings result;
    return new CompositeValue(new ContainsPredicate(result = getOrCreate(scope),
        direction), result);
  }

  private static Accessor mappedSum(Scope scope, ColumnKey key) {
    // Sums the given column of the flows, with zero as the starting value.
    return OperandList.createMapped(key,
        createFlows(scope), DecimalValue.ZERO);
  }

  public static Accessor selectByDirection(Scope scope,
      CircuitConnectable connectable) {
    PortDirection direction;
    DecimalValue count = DecimalValue.ZERO;
    // OUT ends read the output count, BOTH ends the total count, and every other direction the
    // input count.
    return OperandList.createMapped(
        (direction = connectable.getCircuitType()) == PortDirection.OUT ? Attributes2.outputCount
            : (direction == PortDirection.BOTH) ? Attributes2.totalCount
                : Attributes2.inputCount,
        createFlows(scope), count);
  }

  public static Accessor createFlows(Scope scope) {
    Accessor enabled = ChannelModel2.createEnabledMap(scope);
    RowSource counter = createStore(scope);
    // The flow accessor is registered on the root scope under cacheV, over the enabled map and the
    // capacity table.
    return (Accessor) scope.rootScope().runWith(new CompositeValue(
        new PortCostFunction(enabled, counter), counter, enabled),
        cacheV);
  }

  public static Accessor createRouteTable(Scope scope) {
    return cacheU.provide(scope);
  }

  public static Accessor createSizes(Scope scope) {
    return PortCountHandler.getCachedPorts(scope);
  }

  public static Accessor createSizeMap(Scope scope) {
    Accessor routeTable = cacheU.provide(scope);
    MonitorSettings result;
    return new TreeNodeWrapper(new MissingCombinationsOperation(routeTable, result = getOrCreate(scope)));
  }

  public static Accessor createEnabledMap(Scope scope) {
    Scope root;
    Accessor map = (root = scope.withBaseScope(ComponentContext.ROOT)).fetchMapped(
        Attributes2.circuitType, CircuitType.CIRCUIT_TYPE_SETTING);
    // Registered on the root scope under enabledMapKey.
    return (Accessor) root.runWith(map, enabledMapKey);
  }

  public static Accessor createCapacities(Scope scope) {
    MonitorSettings table;
    return new CompositeValue(
        new CollectedValuesFunction(table = getOrCreate(scope)),
        table);
  }

  public static Accessor forDirection(PortDirection direction, Scope scope) {
    if (Attributes2.splitSetting.isEnabled()) {
      return CircuitModel.createConnectable(direction, scope);
    }
    // With the split setting off, this uses buildChannels directly rather than the combined table
    // from getOrCreate.
    MonitorSettings w = buildChannels(scope);
    return new CompositeValue(new RoutingCostIndex(w, direction), w);
  }

  public static Accessor conflictSource(Scope scope,
      PortDirection direction) {
    MonitorSettings w = getOrCreate(scope);
    Accessor bindings = BindingFactory2.bind(scope);
    Accessor routeTable = cacheU.provide(scope);
    return new CompositeValue(new ConflictCheckFunction(w, direction, bindings, routeTable), w,
        bindings, routeTable);
  }

  public static Integer indexOfContext(Instance row,
      ComponentContext context) {
    // Returns the index of the first end whose context matches, or null if neither end matches.
    for (int i = 0; i < portPairs.length; i++) {
      if (((CircuitConnectable) row.get(portPairs[i].connectable)).getContextId() == context) {
        return Boxing.boxInt(i);
      }
    }
    return null;
  }

  public static BindingPair otherPair(int index) {
    // Maps 0 to 1 and 1 to 0.
    return portPairs[(index + 1) % 2];
  }

  /**
   * Returns 0 for equal ends, otherwise the number of ring ends among the two.
   * 
   * @return connection cost
   */
  private static int countConnectableEnds(CircuitConnectable connectable1, CircuitConnectable connectable2) {
    if (connectable1.equals(connectable2)) {
      return 0;
    }
    int k = 0;
    if (connectable1.getName().isRing()) {
      k++;
    }
    if (connectable2.getName().isRing()) {
      k++;
    }
    return k;
  }

  /**
   * Returns count weighted by 2 plus the ends of the given row of w.
   * 
   * @return total cost
   */
  public static int indexedCost(int count, int column, MonitorSettings w) {
    // For example, count 3 with one ring end and unequal ends gives 3 × (2 + 1) = 9, while equal
    // ends give 3 × 2 = 6.
    return count
        * (2 + countConnectableEnds(
            (CircuitConnectable) w.getValue(column,
                portPairs[0].connectable),
            (CircuitConnectable) w.getValue(column,
                portPairs[1].connectable)));
  }

  public static int weightedCost(CircuitConnectable connectable1, CircuitConnectable connectable2,
      int i) {
    // Same weighting as indexedCost, with the two ends given directly.
    return i * (2 + countConnectableEnds(connectable1, connectable2));
  }

  public static Accessor createSynchChannelSizes(Scope source) {
    return new Field2("createSynchChannelSizes",
        TerminalModel.forPortCount(source), NotFunction
            .negate(PortAllocationModel.createMain(source)), ConstantValue.FALSE);
  }


  // Other names the callers use, and the costs of the backplane channels a circuit takes.

  /** The store rows' circuit type (the bus a circuit goes over). */
  public static final ColumnKey BUS_KEY = capacityKey;

  /** A row's problems. */
  public static final ColumnKey messagesKey = validKey;

  /** The names of a circuit's bundle. */
  public static final ColumnKey circuitsKey = nameKey;

  /** The columns of a row's two ends (from, to). */
  public static final BindingPair[] ENDPOINTS = portPairs;

  /** The backplane channels a row of w uses for size circuits (two each, more over rings). */
  public static int computeBackplaneUsage(int size, int row, MonitorSettings w) {
    return indexedCost(size, row, w);
  }

  public static int computeConnectionUsage(CircuitConnectable first, CircuitConnectable second, int size) {
    return weightedCost(first, second, size);
  }

  /** The backplane channels a row of w uses (ShortfallCounter halves the doubled sum). */
  public static int countShortfall(int size, int row, MonitorSettings w) {
    // Computed the same way as computeBackplaneUsage.
    return indexedCost(size, row, w);
  }

  /** The terminal's circuit type (createEnabledMap under the name its other callers use). */
  public static Accessor createChannels(Scope scope) {
    return createEnabledMap(scope);
  }

  /** The number of ports the circuits use at one end. */
  public static Accessor createConnectableView(Scope scope, final CircuitConnectable connectable) {
    final MonitorSettings table = getOrCreate(scope);
    return new CompositeValue(args -> {
      int used = 0;
      // Adds the range size of every end in any row that equals the given end. Two rows using 4
      // and 2 of its ports give 6.
      for (int row = 0; row < table.getRowCount(); row++) {
        for (int j = 0; j < portPairs.length; j++) {
          if (connectable.equals(table.getValue(row, portPairs[j].connectable))) {
            used += ((IntRange) table.getValue(row, portPairs[j].range)).getSize();
          }
        }
      }
      return new DecimalValue(used);
    }, table);
  }

  public static Accessor createRouteTable(PortDirection direction, Scope scope) {
    // The direction is not used; this returns the same cached route table as the one-argument
    // form.
    return createRouteTable(scope);
  }

  public static Accessor forCircuitType(Scope scope, PortDirection direction) {
    // Same result as conflictSource.
    return conflictSource(scope, direction);
  }

  /** The ports used by the circuits of one direction, by end (CombinedOperand's name for forDirection). */
  public static Accessor fromSource(PortDirection direction, Scope scope) {
    return forDirection(direction, scope);
  }
}
