/*
 * Builds a license table with one row per port context found in any port set, giving its name,
 * capacity, used bandwidth, wanted bandwidth and status messages. getRows joins the link-capacity
 * table with the per-key port sets, counts the inbound port numbers each key uses in the port
 * matrix, and converts counts to rates through the circuit type. filter writes edited rows back
 * into the link table, unless the enable flag makes the rows computed. The static factories build
 * the sources, and createCalculator wires them into a sortable table chosen by the license-level
 * check.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.framework.Severity;

public final class LicenseCalculator implements TableSpec {
    /**
     * Parameter names differ from the fields they fill; createCalculator passes arguments in this
     * order.
     */
    private LicenseCalculator(RowSource model,
                              Accessor ports,
                              Accessor sizeNegotiator,
                              RowSource portModel,
                              ProtectionManager logger,
                              Accessor rates,
                              Accessor bindings,
                              RowSource provModel,
                              Accessor commitModel) {
        linksTable = model;
        portSetSource = ports;
        portSizeSource = sizeNegotiator;
        portTable = portModel;
        protectionLogger = logger;
        portRates = rates;
        modeSource = bindings;
        rateTable = provModel;
        portCountSource = commitModel;
    }

    public ColumnKey[] getColumns() {
        return new ColumnKey[]{BusCapacityPanel.disabledFlag, linkColumn, capacityColumn, usedColumn, wantedMbpsColumn,
                statusColumn};
    }

    /**
     * Follows active pairings from a paired context to its B side and returns the first context
     * that is unpaired or whose pairing is inactive.
     */
    private ComponentContext rootOf(ComponentContext oid) {
        ProtectionInfo pair;
        while (oid.isPaired() && (pair = protectionLogger.getProtectionInfo2(oid)).isActive())
            oid = pair.getOidB();
        return oid;
    }

    /**
     * When true, capacity comes from the RAC rate table and filter recomputes rows instead of
     * writing them back.
     */
    private boolean isEnabledFlag() {
        return ((Boolean) portCountSource.getValue()).booleanValue();
    }

    /**
     * Walks active pairings while the context is linked; an inactive pairing yields 0, and so does
     * an end context that is not a RAC.
     */
    private int indexOf(ComponentContext oid) {
        while (oid.isLinked()) {
            ProtectionInfo pair = protectionLogger.getProtectionInfo2(oid);
            if (pair.isActive())
                oid = pair.getOidB();
            else return 0;
        }
        return oid.isRac() ? oid.getNumber() : 0;
    }

    public ChangeNotifier[] getSorters() {
        return new ChangeNotifier[]{linksTable, portTable, portRates, portSetSource, portSizeSource, modeSource, protectionLogger, rateTable, portCountSource};
    }

    /**
     * A context missing from the links table gets zero capacity; rows come back ordered by link
     * context.
     */
    public List getRows() {
        final Set ports = new HashSet();

        for (Iterator pSets = ((Map) portSetSource.getValue()).values().iterator(); pSets.hasNext();) {
            final Set pSet = (Set) pSets.next();
            ports.addAll(pSet);
        }

        final Map points = new HashMap();
        for (int aLink = 0; aLink < linksTable.getRowCount(); aLink++) {
            ComponentContext link =
                    (ComponentContext) linksTable.getValueAt(aLink, linkColumn);

            if (ports.contains(link))
                points.put(link, linksTable.getValueAt(aLink, capacityColumn));
        }

        final List rows = new ArrayList();

        // This local port-to-count map hides the portRates field, which is read below as
        // this.portRates for the circuit type.
        Map portRates = countPortsPerKey();
        Map portSpeeds = collectSharedPorts();

        for (Iterator slots = ports.iterator(); slots.hasNext();) {
            final ComponentContext oid = (ComponentContext) slots.next();

            DecimalValue holdCap = (DecimalValue) points.get(oid);
            if (holdCap == null) holdCap = DecimalValue.ZERO;

            final DecimalValue linkCapacity = holdCap;
            final CircuitType type = (CircuitType) this.portRates.getValue();
            Integer totalSlots = (Integer) portRates.get(oid);
            if (totalSlots == null) totalSlots = Boxing.boxInt(0);

            // Total used ports of this context, summed over every key whose set holds it, turned
            // into a rate by the circuit type.
            final long lvTotalPorts = PluginListPanel.unboxLong(type.getRateAt(totalSlots));

            final ConnectionSize conSize = (ConnectionSize) portSpeeds.get(oid);

            final RowValues builder = new RowValues();

            builder.set(BusCapacityPanel.disabledFlag, linkName(oid));
            builder.set(linkColumn, oid);

            final DecimalValue used = rateOf(PluginListPanel.boxLong(lvTotalPorts));

            DecimalValue amount = linkCapacity;

            // The root's RAC number n selects rate row n-1, scaled by 1,000,000/10 before rateOf.
            // Example: RAC 3 with rate 25 reads row 2 and gives 2,500,000, shown as 2.5. A non-RAC
            // root or a missing row gives zero.
            if (isEnabledFlag()) {
                ComponentContext root = rootOf(oid);
                if (root.isRac()) {
                    int usedLinks = root.getNumber() - 1;
                    if (rateTable.getRowCount() > usedLinks) {
                        long gbe10Slots = ((DecimalValue) rateTable.getValueAt(usedLinks, Attributes2.RAC_RATE)).longValue();
                        amount = rateOf(PluginListPanel.boxLong(gbe10Slots * 1000000L / 10L));
                    } else amount = DecimalValue.ZERO;
                } else amount = DecimalValue.ZERO;
            }

            builder.set(capacityColumn, amount);

            builder.set(usedColumn, used);

            final List messages = new ArrayList();

            // With no port size, nothing is reserved and wanted equals used.
            if (conSize == null) {
                builder.set(reservedColumn, new DecimalValue(Arith.ZERO.setScale(1, BigDecimal.ROUND_FLOOR)));
                builder.set(wantedMbpsColumn, used);
            } else {
                // Unused ports (never below 0) become a wanted rate, and reserved is the free
                // capacity clamped between 0.0 and wanted. Example: capacity 10.0, used 4.0 and
                // wanted 8.0 give free 6.0 and reserved 6.0. They also give the minor message,
                // since 6.0 < 8.0, and a wanted column of 12.0.
                int available = Math.max(0, conSize.getPortCount() - conSize.getConverter().toPorts(lvTotalPorts));
                final BigDecimal wanted = rateOf(PluginListPanel.boxLong(conSize.getDisplaySizeConverter().toRate(available))).bigDecimalValue();
                // Free capacity uses the links-table capacity even when the enable flag replaced
                // the displayed one.
                final BigDecimal wantedMbps = linkCapacity.bigDecimalValue().subtract(used.bigDecimalValue());
                BigDecimal reserved;
                reserved = wantedMbps.min(wanted);
                reserved = reserved.max(Arith.ZERO.setScale(1, BigDecimal.ROUND_FLOOR));

                if (reserved.compareTo(wanted) < 0)
                    messages.add(new DescribedSeverity("Not all DPP traffic is licensed", Severity.MINOR));
                builder.set(wantedMbpsColumn, new DecimalValue(wanted).add(used));
                builder.set(reservedColumn, new DecimalValue(reserved));
            }
            // Used equal to capacity raises no message.
            if (used.compareTo(linkCapacity) > 0) messages.add(new DescribedSeverity("Not all bus traffic is licensed", Severity.MAJOR));

            builder.set(statusColumn, messages);
            rows.add(new Record(builder));
        }
        return new ArrayList(indexByColumn(rows).values());
    }

    /**
     * Divides by 1,000,000 at one decimal place, rounding up; null stays null. Example: 2,500,000
     * gives 2.5 and 1,234,567 gives 1.3.
     */
    private static DecimalValue rateOf(Long mbps) {
        return mbps == null ? null
                : new DecimalValue(Arith.toDecimal(mbps.longValue()).setScale(1)
                .divide(Arith.toDecimal(1000000), BigDecimal.ROUND_UP));
    }

    /**
     * Maps each context in a sized key's set to that key's size; keys without a size are skipped,
     * and a context in several sized keys keeps the last one visited.
     */
    private Map collectSharedPorts() {
        final Map portSpeeds = new HashMap();
        final Set keys = ((Map) portSetSource.getValue()).keySet();
        for (Iterator pKeys = keys.iterator(); pKeys.hasNext();) {
            final CircuitConnectable key = (CircuitConnectable) pKeys.next();
            final ConnectionSize mon = (ConnectionSize) ((Map) portSizeSource.getValue()).get(key);
            if (mon != null) {
                for (Iterator slots = ((Set) ((Map) portSetSource.getValue()).get(key)).iterator(); slots.hasNext();) {
                    portSpeeds.put(slots.next(), mon);
                }
            }
        }
        return portSpeeds;
    }

    /**
     * Each inbound matrix row adds, for each attribute set, width port numbers from its start to
     * the set of key (context, inbound, type); overlaps count once. Example: starts 1 and 3 with
     * width 4 on one key give 1..6, a count of 6. Each key's count is then added to every context
     * in its port set.
     */
    private Map countPortsPerKey() {
        final Map usedBuckets = new HashMap();
        final RowSource portSource = portTable;

        for (int top = 0; top < portSource.getRowCount(); top++) {
            if (portSource.getValueAt(top, ContextDefinitions.directionColumn) == PortDirection.INBOUND) {
                int width = ((DecimalValue) portSource.getValueAt(top, Attributes2.PORT_WIDTH)).intValue();

                final ContextMapping[] attributeSets = ContextDefinitions.portAttributes;
                for (int idx = 0, len = attributeSets.length; idx < len; ++idx) {
                    ContextMapping attrs = attributeSets[idx];
                    int start = ((DecimalValue) portSource.getValueAt(top, attrs.startColumn)).intValue();
                    final Set used = (Set) OperandList.getOrPut(usedBuckets,
                            CircuitConnectable.of((ComponentContext) portSource.getValueAt(top, attrs.contextColumn),
                                        PortDirection.INBOUND,
                                        (PortType) portSource.getValueAt(top, attrs.typeColumn)),
                            new HashSet());
                    addRange(used, start, width);
                }
            }
        }

        final Map unitPorts = new HashMap();

        Map.Entry portInfo;
        // The put sits in the update clause, so it stores each entry's set size after the body
        // reads that entry.
        for (Iterator pCounts = usedBuckets.entrySet().iterator(); pCounts.hasNext(); unitPorts.put(portInfo.getKey(),
                                                   Boxing.boxInt(((Set) portInfo.getValue()).size())))
        {
            portInfo = (Map.Entry) pCounts.next();
        }

        final Map totalPorts = new HashMap();

        for (Iterator keys = ((Map) portSetSource.getValue()).keySet().iterator(); keys.hasNext();) {
            final CircuitConnectable key = (CircuitConnectable) keys.next();
            int count = (Integer)OperandList.getOrPut(unitPorts, key, Boxing.boxInt(0));

            for (Iterator ports = ((Set) ((Map) portSetSource.getValue()).get(key)).iterator(); ports.hasNext();) {
                ComponentContext port = (ComponentContext) ports.next();
                totalPorts.put(port, Boxing.boxInt(((Integer)OperandList.getOrPut(
                                        totalPorts, port, Boxing.boxInt(0))).intValue() + count));
            }
        }
        return totalPorts;
    }

    /**
     * Adds first through first+width-1; a width of 0 or less adds nothing.
     */
    private static void addRange(Set s, int first, int width) {
        for (int i = 0; i < width; ++i) {
            s.add(Boxing.boxInt(first + i));
        }
    }

    public static Accessor createPortSource(Scope scope) {
        final Accessor reserved = OperandFactory.create(scope);
        final MonitorSettings used = ContextDefinitions.buildMatrix(scope);
        final RouteOperand ranges = new RouteOperand(used, reserved);
        return new CompositeValue(ranges, used, reserved);
    }

    /**
     * Splits start..start+size-1 into buckets by slot index; with fewer than two slots everything
     * goes to bucket 0. Otherwise bucket idx takes the ports after the previous boundary up to
     * slot idx, clipped to the range, and the last slot is never a boundary. Example: slots [4, 8,
     * 12], start 3 and size 7 give end 9, bucket 0 = 3..4 and bucket 1 = 5..8.
     */
    static void fillRanges(Map rangeMap, int start, int size, List slotArray) {
        int end = start + size - 1;
        if (slotArray == null || slotArray.size() < 2) {
            ((Set) OperandList.getOrPut(rangeMap, Boxing.boxInt(0), new HashSet())).addAll(new IntRange(start, end).getValues());
        } else {
            // last starts at 0, so bucket 0 begins at max(1, start).
            int first, last = 0;
            for (int idx = 0, len = slotArray.size() - 1; idx < len; ++idx) {
                final int slot = ((Integer) slotArray.get(idx)).intValue();
                first = Math.max(last + 1, start);
                last = Math.min(slot, end);

                final Integer base = Boxing.boxInt(idx);
                // The bucket exists even when its range is empty, so countRangePorts reports 0 for
                // it.
                final Set used = (Set) OperandList.getOrPut(rangeMap, base, new HashSet());
                if (first <= last) used.addAll(new IntRange(first, last).getValues());
            }
        }
    }

    private String linkName(ComponentContext oid) {
        return oid.isRac()
                ? "RAC " + oid.getNumber()
                : "LINK " + indexOf(oid);
    }

    /**
     * With the enable flag set, the input is ignored and fresh rows are returned. Otherwise the
     * rows, sorted by link, overwrite the table's link and capacity row by row. Extra input rows
     * are dropped, leftover table rows get link NONE, and null is returned.
     */
    public List filter(List pRows) {
        if (isEnabledFlag()) return getRows();

        int idx = 0;
        final TreeMap map = indexByColumn(pRows);
        for (Iterator masters = map.values().iterator(); masters.hasNext(); idx++) {
            Record values = (Record) masters.next();

            if (idx < linksTable.getRowCount()) {
                linksTable.setValueAt(idx, linkColumn, values.get(linkColumn));

                linksTable.setValueAt(idx, capacityColumn, values.get(capacityColumn));
            }
        }
        for (; idx < linksTable.getRowCount(); idx++) {
            final ComponentContext s = ComponentContext.NONE;
            linksTable.setValueAt(idx, linkColumn, s);
        }
        return null;
    }

    /**
     * Rows sharing a link context collapse to the last one, and the keys must be mutually
     * comparable.
     */
    private static TreeMap indexByColumn(List aRowList) {
        final TreeMap results = new TreeMap();
        for (Iterator rows = aRowList.iterator(); rows.hasNext();) {
            final Record row = (Record) rows.next();

            results.put(row.get(linkColumn), row);
        }
        return results;
    }

    public Integer getLimit() {
        return null;
    }

    /**
     * Compares the license level against zeroRate (2.0) with greater-or-equal, giving false as the
     * error value.
     */
    public static Accessor createRateSource(Scope scope) {
        final Accessor rates = scope.rootScope().fetchTimeout(Attributes2.LICENSE_LEVEL, 5000);

        final DecimalValue two = LicenseCalculator.zeroRate;
        Accessor comp = new TreeNodeWrapper(new GreaterEqualOperation(rates, new ConstantValue(two)));

        return new ErrorCheckedOperand(comp, BooleanExpression.toBoolean(false));
    }

    /**
     * Smallest non-negative of x and y, capped by resultForError; -1 when both are negative.
     * Example: x -1, y 7, cap 5 gives 5; x 3, y 7, cap 10 gives 3.
     */
    protected static long minPositive(long x, long y, long resultForError) {
        if (x < 0 && y < 0) return -1L;
        if (x < 0) return Math.min(resultForError, y);
        if (y < 0) return Math.min(resultForError, x);
        return Math.min(Math.min(resultForError, x), y);
    }

    /**
     * 0 for a null or empty set; elements must be Integers.
     */
    protected static int lastValue(SortedSet slotArray) {
        return (slotArray == null || slotArray.isEmpty()) ? 0 : ((Integer) slotArray.last()).intValue();
    }

    public static Accessor createMergedSource(Scope scope) {
        final Accessor usedPorts = createPortSource(scope);

        final Accessor inactive = ChannelModel2.createEnabledMap(scope);
        final Accessor portActors = RingProtectionCalculator.createRingProtectionOutput(scope);

        final Evaluator result = new MergeOperand(portActors, scope,
                                                 usedPorts, inactive);
        return new CompositeValue(result, new Accessor[]{inactive, portActors, usedPorts});
    }

    /**
     * Becomes portCountSource, whose value isEnabledFlag casts to Boolean.
     */
    public static Accessor createCountSource(Scope scope) {
        final Accessor ports = scope.rootScope().fetchAll(Attributes2.RATE_TABLE_MODE);

        return new ErrorCheckedOperand(ports, BooleanExpression.toBoolean(false));
    }

    public static final ColumnKey capacityColumn = new SimpleColumnKey(true);
    public static final ColumnKey linkColumn = new SimpleColumnKey(true);
    public static final ColumnKey reservedColumn = new SimpleColumnKey(false);
    public static final ColumnKey usedColumn = new SimpleColumnKey(false);
    public static final ColumnKey wantedMbpsColumn = new SimpleColumnKey("wanted mbps", false);
    public static final ColumnKey statusColumn = new SimpleColumnKey(false);
    private static final Monitor portCounts = new Monitor();
    private static final DecimalValue zeroRate = new DecimalValue(2.0);
    private final Accessor modeSource;
    private final RowSource linksTable;
    private final RowSource rateTable;
    private final RowSource portTable;
    private final Accessor portSetSource;
    private final Accessor portRates;
    private final Accessor portSizeSource;
    private final ProtectionManager protectionLogger;
    private final Accessor portCountSource;

    public static RowSource createCalculator(Scope scope) {
        final Scope ancestor = scope.rootScope();

        final SettingsBinder builder = new SettingsBinder(ancestor
                .fetchMany(new ColumnInfo[]{Attributes2.LINK_CONTEXT, Attributes2.LINK_CAPACITY}));

        builder.addColumn(capacityColumn, Attributes2.LINK_CAPACITY, new VersionNumber(1));
        builder.addColumn(linkColumn, Attributes2.LINK_CONTEXT, new ContextDefault(ComponentContext.NONE));

        final Scope root = ancestor.rootScope();
        // Order: links table, port sets, port sizes, port matrix, protection manager, circuit
        // type, mode source, RAC rate rows, enable flag.
        final LicenseCalculator calculator = new LicenseCalculator(builder,
                new TreeNodeWrapper(new ChangeSetOperation(
                        ComponentStatusModel.create(root),
                        CachedValueFactory.create(root))),
                PortSizeProvider.createFor(ancestor),
                ContextDefinitions.buildMatrix(ancestor),
                ProtectionManager.getInstance(ancestor),
                ChannelModel2.createEnabledMap(ancestor),
                OperandFactory.create(ancestor),
                ancestor.fetchManyLimit(5000, new ColumnInfo[]{Attributes2.RAC_RATE}),
                createCountSource(ancestor));
        final CombinedTable rows = new CombinedTable(calculator);

        final ColumnSortState sort = new ColumnSortState(new ColumnList(calculator.getColumns()));
        final Accessor monitor = createRateSource(ancestor);

        // The license-level check, the combined table and the six-column sort state go to a
        // TableChooser, run in the root scope with the shared portCounts monitor.
        return (RowSource) ancestor.runWith(new TableChooser(monitor, rows, sort), portCounts);
    }

    /* counts the used ports of each range, per unit key, from the port table */
    static Map countRangePorts(RowSource portSource, Map slotLists) {
        // The result maps each key (context, inbound, type) to bucket index and distinct-port
        // count. It walks the matrix as countPortsPerKey does but splits ranges with fillRanges.
        final Map rangeBuckets = new HashMap();
        final Map slotsByKey = CircuitConnectable.reindex(slotLists);

        for (int top = 0; top < portSource.getRowCount(); top++) {
            if (portSource.getValueAt(top, ContextDefinitions.directionColumn) == PortDirection.INBOUND) {
                int width = ((DecimalValue) portSource.getValueAt(top, Attributes2.PORT_WIDTH)).intValue();

                final ContextMapping[] attributeSets = ContextDefinitions.portAttributes;
                for (int idx = 0, len = attributeSets.length; idx < len; ++idx) {
                    ContextMapping attrs = attributeSets[idx];
                    int start = ((DecimalValue) portSource.getValueAt(top, attrs.startColumn)).intValue();
                    final CircuitConnectable key = CircuitConnectable.of((ComponentContext) portSource.getValueAt(top, attrs.contextColumn),
                                                    PortDirection.INBOUND,
                                                    (PortType) portSource.getValueAt(top, attrs.typeColumn));
                    final Map ranges = (Map) OperandList.getOrPut(rangeBuckets, key, new HashMap());
                    fillRanges(ranges, start, width, (List) slotsByKey.get(key));
                }
            }
        }

        final HashMap result = new HashMap();
        for (Iterator entries = rangeBuckets.entrySet().iterator(); entries.hasNext();) {
            final Map.Entry entry = (Map.Entry) entries.next();
            final Map counts = new HashMap();
            for (Iterator ranges = ((Map) entry.getValue()).entrySet().iterator(); ranges.hasNext();) {
                final Map.Entry range = (Map.Entry) ranges.next();
                counts.put(range.getKey(), Boxing.boxInt(((Set) range.getValue()).size()));
            }
            result.put(entry.getKey(), counts);
        }
        return result;
    }

    // Other names RingProtectionCalculator uses: the table's rows are links with their capacity.
    public static final ColumnKey ringColumn = linkColumn;
    public static final ColumnKey lengthColumn = capacityColumn;

    /** The width of a ring: its highest port. */
    protected static int createRing(SortedSet ports) {
        return lastValue(ports);
    }
}
