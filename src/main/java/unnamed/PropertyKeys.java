/*
 * Builds and edits the rows of a per-connectable circuit table. getRows reads the shared slot
 * settings, where each row links two port sides, each holding a connectable and an integer range.
 * It turns every row that involves the owner into a record and pads the owner's unused numbers
 * with filler records. filter takes edited records back, writes changed or new circuits into the
 * settings, deletes rows whose remote was cleared and rebuilds the list with fresh fillers. Both
 * passes track, per connectable, a sorted set of occupied ranges to find free space, and
 * reservedRanges carries the fillers made during building over to filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import wmt.common.framework.PortDirection;
import wmt.common.framework.Severity;
import wmt.common.framework.VcSet;

public final class PropertyKeys implements TableSpec
{

    public static final ColumnKey FIRST_SLOT;
    public static final ColumnKey SECOND_SLOT;
    public static final ColumnKey THIRD_SLOT;
    public static final ColumnKey REMOTE_CONNECTABLE;
    private static ColumnKey DISPLAY_SLOT;
    public static final ColumnKey DEFAULT_SLOT;
    public static final ColumnKey NONE_SLOT;
    public static final ColumnKey VALID_SLOT;
    static final ColumnKey HIDDEN_SLOT;
    public static final ColumnKey LAST_SLOT;
    /**
     * Shared circuit rows: each has a name, valid set and disabled value, plus a connectable and
     * an IntRange for each entry of ChannelModel2.portPairs. getRows only reads it; filter and its
     * helpers write ranges, add rows and remove rows.
     */
    private final MonitorSettings slots;
    /**
     * Connectable whose circuits are listed; every record's FIRST_SLOT range is a range on it.
     */
    private final Accessor owner;
    /**
     * Start number to size of every filler range made by createEntry. addUnconnectedRanges uses it
     * to drop filler records left exactly as created, and filter clears it before making new
     * fillers.
     */
    private SortedMap reservedRanges;
    /**
     * Map from connectable to its highest usable number, read by getLimit and findMaxAvailable.
     */
    private final Accessor connectionLimits;
    /**
     * Decimal source; doubled, it is the starting channel budget, and getLimit also uses it to cap
     * backplane connectables.
     */
    private final Accessor maxBackplanes;
    private final Accessor connectionType;
    private final Accessor displayMap;
    /**
     * Map from connectable to the priority list given to each RangeModel.
     */
    private final Accessor priorityMap;
    /**
     * Boolean source; when true, filler records get the NONE_DPP name instead of NONE.
     */
    private final Accessor passThroughEnabled;
    /**
     * Map from connectable to a licensed amount that isWithinLimit compares converted range totals
     * against.
     */
    private final Accessor licenseLimits;
    private final Accessor constraints;

    static 
    {
        FIRST_SLOT = new SimpleColumnKey(true);
        SECOND_SLOT = new SimpleColumnKey(true);
        THIRD_SLOT = new SimpleColumnKey(true);
        REMOTE_CONNECTABLE = new SimpleColumnKey("RemoteConnectable", true);
        DISPLAY_SLOT = new SimpleColumnKey(false);
        DEFAULT_SLOT = new SimpleColumnKey(false);
        NONE_SLOT = new SimpleColumnKey(false);
        VALID_SLOT = new SimpleColumnKey("valid", false);
        HIDDEN_SLOT = new SimpleColumnKey(false);
        LAST_SLOT = new SimpleColumnKey(false);
    }

    /**
     * Builds every source from the scope and passes them to the second constructor by position, so
     * the argument order must match that constructor's parameter list.
     */
    private PropertyKeys(Scope scope, Accessor owner, Accessor enabledFlag)
    {
        this(ChannelModel2.getOrCreate(scope), owner, enabledFlag, ChannelModel2.createRouteTable(scope), createMaxBackplanes(scope, owner), ChannelModel2.createEnabledMap(scope), OperandFactory.create(scope), ConnectionPort.createDisplayMap(scope), RingProtectionCalculator.createRingProtection(scope), LicenseCalculator.createPortSource(scope));
    }

    private PropertyKeys(MonitorSettings settings, Accessor owner, Accessor enabledFlag, Accessor connections, Accessor maxBackplanes, Accessor connectionType, Accessor priorityMap, Accessor displayMap, Accessor licenseLimits, Accessor constraints)
    {
        reservedRanges = new TreeMap();
        slots = settings;
        this.owner = owner;
        passThroughEnabled = enabledFlag;
        connectionLimits = connections;
        this.maxBackplanes = maxBackplanes;
        this.connectionType = connectionType;
        this.priorityMap = priorityMap;
        this.displayMap = displayMap;
        this.licenseLimits = licenseLimits;
        this.constraints = constraints;
    }

    /**
     * Combines the owner with input, output and total counts through a TypeSwitchOperation,
     * listing all four as inputs of the composite value.
     */
    private static Accessor createMaxBackplanes(Scope scope, Accessor owner)
    {
        Accessor inputCounts = ChannelModel2.createInputCounts(scope);
        Accessor outputCounts = ChannelModel2.createOutputCounts(scope);
        Accessor totals = ChannelModel2.createTotals(scope);
        return new CompositeValue(new TypeSwitchOperation(owner, inputCounts, totals, outputCounts), new Accessor[] {
            inputCounts, outputCounts, totals, owner
        });
    }

    /**
     * Column order of the table; SECOND_SLOT is not among them.
     */
    public final ColumnKey[] getColumns()
    {
        return (new ColumnKey[] {
            NONE_SLOT, DISPLAY_SLOT, FIRST_SLOT, THIRD_SLOT, REMOTE_CONNECTABLE, HIDDEN_SLOT, DEFAULT_SLOT, VALID_SLOT, LAST_SLOT
        });
    }

    /**
     * Records for each row that involves the owner, sorted by PortComparator, with filler records
     * for the gaps. Capacity starts at twice the backplane maximum, and each row whose side-0
     * connectable has the owner's circuit type uses some up. For example, 8 backplanes gives 16,
     * and rows using 6 leave 10.
     */
    public final List getRows()
    {
        List list = new ArrayList();
        int capacity = getMaxBackplanes() << 1;
        HashMap map = new HashMap();
        if (owner != null)
        {
            // The first pass registers both sides of every row in the occupancy map before any
            // free-range search, so the second pass sees all occupied ranges.
            for (int row = 0; row < slots.getRowCount(); row++)
            {
                int size = registerSlot(map, row, 0);
                // Only side 0's circuit type is compared, so each row is charged once even though
                // both sides are registered.
                if (((CircuitConnectable)slots.getValue(row, ChannelModel2.portPairs[0].connectable)).getCircuitType() == ((CircuitConnectable)owner.get()).getCircuitType())
                {
                    int remaining = capacity;
                    int usage = ChannelModel2.computeBackplaneUsage(size, row, slots);
                    capacity = remaining - usage;
                }
                registerSlot(map, row, 1);
            }

            for (int row = 0; row < slots.getRowCount(); row++)
            {
                int side;
                // indexOfSlot gives the side holding the owner, and the other side ((side + 1) %
                // 2) is the remote.
                if ((side = indexOfSlot(row)) >= 0)
                {
                    int otherSide = (side + 1) % 2;
                    IntRange ownerRange = (IntRange)slots.getValue(row, ChannelModel2.portPairs[side].range);
                    CircuitConnectable connectable = (CircuitConnectable)slots.getValue(row, ChannelModel2.portPairs[otherSide].connectable);
                    IntRange remoteRange = (IntRange)slots.getValue(row, ChannelModel2.portPairs[otherSide].range);
                    // Free space around the current ranges runs from just past the previous
                    // occupied range to just before the next one, on the owner and the remote.
                    IntRange ownerBound = findFreeRange(map, (CircuitConnectable)owner.get(), ownerRange);
                    IntRange remoteFree = findFreeRange(map, connectable, remoteRange);
                    int size;
                    // The new size may not exceed either side's free space, nor half of the
                    // remaining capacity plus this row's own connection usage. For example, with
                    // capacity 10, usage 4 and free sizes 12 and 9, the limit is 7.
                    size = Math.min(ownerBound.getSize(), remoteFree.getSize());
                    int limit = (capacity + ChannelModel2.computeConnectionUsage(connectable, (CircuitConnectable)owner.get(), ownerRange.getSize())) / 2;
                    size = Math.min(limit, size);
                    VcSet vcSet;
                    (vcSet = new VcSet()).addAll((VcSet)slots.getValue(row, ChannelModel2.validKey));
                    CircuitName name = (CircuitName)slots.getValue(row, ChannelModel2.nameKey);
                    // If the free bound does not cover the row's current range, the current range
                    // itself becomes the bound, so the model always admits its existing value.
                    if (!ownerBound.contains(ownerRange))
                        ownerBound = ownerRange;
                    Set ownerValues = collectValues(map, (CircuitConnectable)owner.get());
                    Set remoteValues = collectValues(map, connectable);
                    Map priorities = (Map)priorityMap.get();
                    // Row records carry their row index in NONE_SLOT and use false as the last
                    // flag, so only fillers created as trailing get the special handling in
                    // applyEntry.
                    list.add(applyEntry(Boxing.boxInt(row), (ConnectionSize)slots.getValue(row, ChannelModel2.disabledKey), new RangeModel(ownerRange, ownerBound, size, ownerValues, getLimit((CircuitConnectable)owner.get()).intValue(), getPriorityList()), connectable, new RangeModel(remoteRange, remoteRange, size, remoteValues, getLimit(connectable).intValue(), (List)priorities.get(connectable)), name, vcSet, false, map));
                }
            }

            Collections.sort(list, new PortComparator(this));
        }
        // The filler size budget is half the remaining capacity. The owner's numbers already taken
        // by circuits are passed so fillers can mark them.
        return fillGaps(capacity / 2, list, collectAll(map), map);
    }

    private int getMaxBackplanes()
    {
        return ((DecimalValue)maxBackplanes.get()).intValue();
    }

    /**
     * Adds the row's range on the given side to that connectable's sorted set, creating the set on
     * first use, and returns the range size.
     */
    private int registerSlot(Map map, int row, int portPair)
    {
        CircuitConnectable connectable = (CircuitConnectable)slots.getValue(row, ChannelModel2.portPairs[portPair].connectable);
        SortedSet set;
        if ((set = (SortedSet)map.get(connectable)) == null)
        {
            set = new TreeSet();
            map.put(connectable, set);
        }
        IntRange range = (IntRange)slots.getValue(row, ChannelModel2.portPairs[portPair].range);
        set.add(range);
        return range.getSize();
    }

    /**
     * Walks the sorted records and inserts a filler wherever the next record starts more than one
     * past the previous end. For example, lastMax 4 and a record starting at 9 give a filler 5-8.
     */
    private List fillGaps(int capacity, List list, Set set, Map map)
    {
        ArrayList arraylist = new ArrayList();
        int lastMax = 0;
        int limit = getLimit((CircuitConnectable)owner.get()).intValue();
        Record record;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(record))
        {
            record = (Record)iterator.next();
            if (lastMax + 1 < ((RangeModel)record.get(FIRST_SLOT)).getMin())
                arraylist.add(createFillerEntry(capacity, limit, lastMax + 1, ((RangeModel)record.get(FIRST_SLOT)).getMin() - 1, false, set, map));
            lastMax = ((RangeModel)record.get(FIRST_SLOT)).getMax();
        }

        // A trailing filler up to the owner's limit is added only when the owner's circuit type
        // does not match ChannelModel2.collectUnits(slots) and numbers remain above the last
        // record.
        if (!((CircuitConnectable)owner.get()).getCircuitType().matches(ChannelModel2.collectUnits(slots)) && lastMax < limit)
            arraylist.add(createFillerEntry(capacity, limit, lastMax + 1, limit, true, set, map));
        return arraylist;
    }

    private Record createFillerEntry(int capacity, int limit, int min, int max, boolean trailing, Set set, Map map)
    {
        return createEntry(capacity, limit, min, max, min, max, trailing, set, map);
    }

    /**
     * Every filler made here is logged in reservedRanges by start and size, which is how
     * addUnconnectedRanges later recognises it unchanged.
     */
    private Record createEntry(int capacity, int limit, int min, int max, int boundMin, int boundMax, boolean trailing, Set set, Map map)
    {
        IntRange range = new IntRange(min, max);
        reservedRanges.put(Boxing.boxInt(range.getMin()), Boxing.boxInt(range.getSize()));
        CircuitName function = ((Boolean)passThroughEnabled.get()).booleanValue() ? CircuitName.NONE_DPP : CircuitName.NONE;
        // Fillers have no row index, the NONE remote and an empty VcSet. Their circuit is created
        // from the owner with the current connection type.
        return applyEntry(null, ((CircuitConnectable)owner.get()).createCircuit((CircuitType)connectionType.get()), new RangeModel(range, new IntRange(boundMin, boundMax), capacity, set, limit, getPriorityList()), CircuitConnectable.NONE, RangeModel.NONE, function, new VcSet(), trailing, map);
    }

    private List getPriorityList()
    {
        return (List)((Map)priorityMap.get()).get(owner.get());
    }

    /**
     * Union of the values of every range held by the connectable; empty when it holds none.
     */
    private static Set collectValues(Map map, CircuitConnectable circuitconnectable)
    {
        HashSet hashset = new HashSet();
        SortedSet sortedset;
        if ((sortedset = (SortedSet)map.get(circuitconnectable)) != null)
        {
            for (Iterator iterator = sortedset.iterator(); iterator.hasNext(); hashset.addAll(((IntRange)iterator.next()).getValues()));
        }
        return hashset;
    }

    /**
     * Bounds the range by its neighbours in the connectable's set: min is one past the max of the
     * last range ordered before it, or 1. max is the limit, or one before the next range after it,
     * but never below the range's own max. For example, with 1-4, 5-8, 12-15 in that order, range
     * 5-8 and limit 32, the result is 5-11.
     */
    private IntRange findFreeRange(Map map, CircuitConnectable connectable, IntRange range)
    {
        SortedSet sortedset;
        SortedSet below = (sortedset = (SortedSet)map.get(connectable)).headSet(range);
        SortedSet fromRange = sortedset.tailSet(range);
        int min = 1;
        int max = getLimit(connectable).intValue();
        if (!below.isEmpty())
            min = ((IntRange)below.last()).getMax() + 1;
        if (fromRange.size() > 1)
        {
            Iterator iterator;
            (iterator = fromRange.iterator()).next();
            IntRange neighbour = (IntRange)iterator.next();
            max = Math.max(range.getMax(), neighbour.getMin() - 1);
        }
        return new IntRange(min, max);
    }

    /**
     * Zero when the connectable has no entry. For backplane connectables the value is capped by
     * the backplane maximum, so 32 with 8 backplanes gives 8.
     */
    private Integer getLimit(CircuitConnectable circuitconnectable)
    {
        Integer integer;
        if ((integer = (Integer)((Map)connectionLimits.get()).get(circuitconnectable)) == null)
            return Boxing.boxInt(0);
        if (circuitconnectable.getCircuitType() == PortDirection.BACKPLANE)
        {
            int limit = Math.min(((DecimalValue)maxBackplanes.get()).intValue(), integer.intValue());
            integer = Boxing.boxInt(limit);
        }
        return integer;
    }

    /**
     * Index of the first port pair whose connectable equals the owner, or -1 when the row does not
     * involve it. If the owner sits on both sides, 0 wins.
     */
    private int indexOfSlot(int row)
    {
        CircuitConnectable circuitconnectable = (CircuitConnectable)owner.get();
        for (int j = 0; j < ChannelModel2.portPairs.length; j++)
        {
            if (circuitconnectable.equals(slots.getValue(row, ChannelModel2.portPairs[j].connectable)))
                return j;
        }

        return -1;
    }

    /**
     * Fills one record's columns and collects its info messages. The disabledOverride flag is the
     * trailing flag from createEntry and is false for records built from rows.
     */
    private Record applyEntry(Integer integer, ConnectionSize circuit, RangeModel range, CircuitConnectable circuitconnectable, RangeModel range1, CircuitName name, VcSet vcs, boolean disabledOverride, Map occupancy)
    {
        RowValues builder = new RowValues();
        assert circuit != null;
        builder.put(HIDDEN_SLOT, circuit);
        builder.put(DISPLAY_SLOT, ConnectionPort.makeDisplay((Map)displayMap.get(), (CircuitConnectable)owner.get()));
        builder.put(FIRST_SLOT, range);
        // A circuit from a pass-through owner back to itself shows no remote range and is named
        // PASSTHROUGH.
        boolean loopback = circuitconnectable.equals(owner.get()) && ((CircuitConnectable)owner.get()).getName().isPassThrough();
        if (loopback)
            builder.put(DEFAULT_SLOT, RangeModel.NONE);
        else
            builder.put(DEFAULT_SLOT, range1);
        ConnectionPort connectionport = ConnectionPort.makeDisplay((Map)displayMap.get(), circuitconnectable, (CircuitConnectable)owner.get(), range.getMaxSize() > 0, ((Boolean)passThroughEnabled.get()).booleanValue());
        builder.put(REMOTE_CONNECTABLE, connectionport);
        builder.put(VALID_SLOT, vcs);
        // NONE_DPP falls back to NONE when the remote port cannot be connected.
        if (name == CircuitName.NONE_DPP && connectionport.isNotConnectable())
            name = CircuitName.NONE;
        // An unconnected non-trailing record of a pass-through owner is also named PASSTHROUGH.
        if (loopback || !disabledOverride && ((CircuitConnectable)owner.get()).getName().isPassThrough() && circuitconnectable == CircuitConnectable.NONE)
            name = CircuitName.PASSTHROUGH;
        builder.put(THIRD_SLOT, name);
        builder.put(NONE_SLOT, integer);
        int size = range.getRange().getSize();
        // Baseline is two channels per number. For example, a range of 4 has baseline 8, and only
        // a usage different from it, or a pass-through port, produces the extra-backplane message.
        int baseline = size << 1;
        CircuitConnectable ownerConnectable = (CircuitConnectable)owner.get();
        ArrayList arraylist = new ArrayList();
        boolean portTerminal = connectionport.isTerminal() || ownerConnectable.hasActiveContext();
        // backplane channels this entry takes, compared against the plain two per channel
        int usage;
        if (connectionport.isConnected() && !connectionport.isPassThrough())
        {
            usage = ChannelModel2.computeConnectionUsage(ownerConnectable, connectionport.getConnectable(), size);
        } else
        if (connectionport.isNotConnected() && ownerConnectable.getName().isPassThrough() && !disabledOverride)
        {
            // Unconnected pass-through numbers get baseline 0 and usage size × 2, so with size 4
            // the message always appears, reporting 8 channels.
            baseline = 0;
            usage = size << 1;
        } else
        {
            usage = baseline;
        }
        if (usage != baseline || connectionport.isPassThrough())
        {
            long l = circuit.getConverter().convert(1);
            // Half of the converter's value for 1, in integer division, times the usage. For
            // example, 5 and a usage of 8 give 2 × 8 = 16.
            long extra = (l / 2L) * (long)usage;
            arraylist.add(new DescribedSeverity(Localizer.format("CIRC_USES_EXTRA_BACKPLANE", String.valueOf(RateFormatter.format(extra))), Severity.INFO));
        }

        // Exceeding the license on either side is an error for connected or pass-through ports and
        // only a warning otherwise.
        if (!isWithinLimit(ownerConnectable, range, occupancy) || !isWithinLimit(connectionport.getConnectable(), range1, occupancy))
            if (connectionport.isConnected() || connectionport.isPassThrough())
                arraylist.add(new DescribedSeverity("Circuits not Licensed", Severity.ERROR));
            else
                arraylist.add(new DescribedSeverity("Circuits not Licensed", Severity.WARNING));
        if (portTerminal)
            arraylist.add(new DescribedSeverity("To edit change the function on the AUX plug-ins page", Severity.INFO));
        builder.put(LAST_SLOT, arraylist);
        return new Record(builder);
    }

    /**
     * Takes the edited records and writes them back into the slot rows. Occupancy starts from the
     * rows the list does not reference, then connected records are placed, then unconnected and
     * new ones. Rows whose remote was cleared are removed last, and the result is rebuilt with
     * fillers around the placed records.
     */
    public final List filter(List list)
    {
        List placed = new ArrayList();
        TreeMap treemap = new TreeMap();
        // Row indices to delete. They are removed only after both placement passes, so row numbers
        // read by those passes still match the settings.
        SortedSet sortedset = new TreeSet(new ReverseIntegerComparator(this));
        Map map = buildOccupancy(list);
        Set set = getConnectableNames();
        addConnectedRanges(placed, sortedset, list, map);
        // Fills the tree map with start to size for unconnected ranges the user changed;
        // fillRanges keeps them as separate entries.
        addUnconnectedRanges(placed, treemap, list, map, set);
        // Owner values taken by rows outside the list and by ranges placed so far, computed before
        // any row is removed.
        Set ownerValues = collectAll(map);
        Integer integer;
        // Each step of the loop removes the row whose index was just read.
        for (Iterator iterator = sortedset.iterator(); iterator.hasNext(); slots.removeRow(integer.intValue()))
            integer = (Integer)iterator.next();

        List newlist = new ArrayList();
        int lastMax = 0;
        int limit = computeCapacity();
        int ownerLimit = getLimit((CircuitConnectable)owner.get()).intValue();
        Collections.sort(placed, new PortComparator(this));
        // Cleared here so that only fillers made by the loop below are remembered for the next
        // filter call.
        reservedRanges.clear();
        Record record;
        RangeModel range;
        for (Iterator iterator = placed.iterator(); iterator.hasNext(); newlist.add(record))
        {
            record = (Record)iterator.next();
            range = (RangeModel)record.get(FIRST_SLOT);
            // Fills the gap between the previous placed record and this one, splitting it at kept
            // ranges.
            fillRanges(treemap, newlist, limit, ownerLimit, lastMax + 1, range.getMin() - 1, ownerValues, map);
            lastMax = range.getMax();
        }

        // The last gap runs to the owner's limit and ends with a trailing entry when anything
        // remains.
        fillRanges(treemap, newlist, limit, ownerLimit, lastMax + 1, getLimit((CircuitConnectable)owner.get()).intValue(), ownerValues, map);
        return newlist;
    }

    /**
     * Union of the owner's occupied values, or an empty set.
     */
    private Set collectAll(Map map)
    {
        HashSet hashset = new HashSet();
        SortedSet sortedset;
        if ((sortedset = (SortedSet)map.get(owner.get())) != null)
        {
            for (Iterator iterator = sortedset.iterator(); iterator.hasNext(); hashset.addAll(((IntRange)iterator.next()).getValues()));
        }
        return hashset;
    }

    /**
     * Names of all existing circuits, so new default names can avoid them.
     */
    private Set getConnectableNames()
    {
        TreeSet treeset = new TreeSet();
        for (int i = 0; i < slots.getRowCount(); i++)
            treeset.add(((CircuitName)slots.getValue(i, ChannelModel2.nameKey)).getName());

        return treeset;
    }

    /**
     * Same budget as in getRows: twice the backplane maximum minus the usage of rows whose side-0
     * type matches the owner's, then halved.
     */
    private int computeCapacity()
    {
        int capacity = getMaxBackplanes() << 1;
        for (int row = 0; row < slots.getRowCount(); row++)
        {
            int size = ((IntRange)slots.getValue(row, ChannelModel2.portPairs[0].range)).getSize();
            if (((CircuitConnectable)slots.getValue(row, ChannelModel2.portPairs[0].connectable)).getCircuitType() == ((CircuitConnectable)owner.get()).getCircuitType())
                capacity -= ChannelModel2.computeBackplaneUsage(size, row, slots);
        }

        return capacity / 2;
    }

    /**
     * Handles records without a row index. Unconnected ones whose range differs from the filler
     * logged at the same start are kept in the map. Connected ones get a new slot row when
     * findRange finds space, or are reset to an unconnected port otherwise.
     */
    private void addUnconnectedRanges(Collection collection, SortedMap map, List list, Map occupancy, Set set)
    {
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            Record record = (Record)iterator.next();
            Integer integer;
            if ((integer = (Integer)record.get(NONE_SLOT)) == null)
                if (!((ConnectionPort)record.get(REMOTE_CONNECTABLE)).isConnected())
                {
                    IntRange range = ((RangeModel)record.get(FIRST_SLOT)).getRange();
                    Integer reserved;
                    // An unconnected range matching a logged filler in both start and size is
                    // treated as untouched and dropped.
                    if ((reserved = (Integer)reservedRanges.get(Boxing.boxInt(range.getMin()))) == null || range.getSize() != reserved.intValue())
                        map.put(Boxing.boxInt(range.getMin()), Boxing.boxInt(range.getSize()));
                } else
                {
                    Record added;
                    if (((ConnectionPort)record.get(REMOTE_CONNECTABLE)).isConnected())
                    {
                        CircuitConnectable connectable = ((ConnectionPort)record.get(REMOTE_CONNECTABLE)).getConnectable();
                        Pair pair;
                        if ((pair = findRange((RangeModel)record.get(FIRST_SLOT), connectable, occupancy)) != null)
                        {
                            // The new row's index is the row count before addBlankRow, and it is
                            // stored in the record's NONE_SLOT.
                            int row = slots.getRowCount();
                            slots.addBlankRow();
                            int size = ((IntRange)pair._x).getSize();
                            // Adds the new default name to the set, so two new circuits in one
                            // call get distinct names.
                            String defaultName = createDefaultName(((CircuitConnectable)owner.get()).getCircuitType(), set);
                            slots.setValue(row, ChannelModel2.nameKey, new CircuitName(defaultName, size));
                            slots.setValue(row, ChannelModel2.portPairs[0].connectable, owner.get());
                            slots.setValue(row, ChannelModel2.portPairs[1].connectable, connectable);
                            slots.setValue(row, ChannelModel2.portPairs[0].range, pair._x);
                            slots.setValue(row, ChannelModel2.portPairs[1].range, pair._y);
                            slots.setValue(row, ChannelModel2.disabledKey, ConnectionRules.build(connectable, (CircuitConnectable)owner.get(), (CircuitType)connectionType.get()));
                            slots.setValue(row, ChannelModel2.validKey, new VcSet());
                            Record indexed = record.set(NONE_SLOT, Boxing.boxInt(row));
                            // The remote range is recorded in occupancy so later searches in the
                            // same call avoid it.
                            addRange(occupancy, connectable, (IntRange)pair._y);
                            List priorityGroup = (List)((Map)priorityMap.get()).get(connectable);
                            added = indexed.set(DEFAULT_SLOT, new RangeModel((IntRange)pair._y, (IntRange)pair._y, ((IntRange)pair._y).getSize(), null, 0, priorityGroup));
                        } else
                        {
                            // With no space on the remote, the record stays in the list but
                            // becomes unconnected.
                            added = record.set(REMOTE_CONNECTABLE, ConnectionPort.makeNone(false));
                        }
                    } else
                    {
                        added = null;
                    }
                    if (added != null)
                        collection.add(added);
                }
        }

    }

    // First default name of the circuit type that is not taken yet; it is added to the taken names.
    private static String createDefaultName(PortDirection type, Set names)
    {
        int index = 0;
        String defaultName;
        for (defaultName = CircuitName.getDefaultName(type, 0); names.contains(defaultName); defaultName = CircuitName.getDefaultName(type, index))
            index++;

        names.add(defaultName);
        return defaultName;
    }

    /**
     * Records with a row index are sorted three ways. A NONE remote marks the row for deletion; an
     * unchanged remote keeps its start with the size aligned to the owner's range; a changed
     * remote is deferred to the moved list.
     */
    private void addConnectedRanges(Collection collection, SortedSet sortedset, List list, Map capacity)
    {
        List moved = new ArrayList();
        Iterator iterator = list.iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            Record record;
            Integer integer;
            if ((integer = (Integer)(record = (Record)iterator.next()).get(NONE_SLOT)) != null)
            {
                CircuitConnectable connectable = ((ConnectionPort)record.get(REMOTE_CONNECTABLE)).getConnectable();
                int row = integer.intValue();
                int side = indexOfSlot(row);
                CircuitConnectable current = (CircuitConnectable)slots.getValue(row, ChannelModel2.portPairs[(side + 1) % 2].connectable);
                if (connectable == CircuitConnectable.NONE)
                    sortedset.add(integer);
                else
                if (current.equals(((ConnectionPort)record.get(REMOTE_CONNECTABLE)).getConnectable()))
                {
                    IntRange range = ((RangeModel)record.get(FIRST_SLOT)).getSizedRange();
                    IntRange remoteRange = ((RangeModel)record.get(DEFAULT_SLOT)).getSizedRange();
                    // A circuit to the owner itself uses the owner's range on both sides.
                    if (current.equals(owner.get()))
                        remoteRange = range;
                    if (remoteRange.getSize() > range.getSize())
                        remoteRange = remoteRange.fromMin(range.getSize());
                    else
                    if (remoteRange.getSize() < range.getSize())
                    {
                        // Growing must stop before the next range on the remote. For example, size
                        // 6, remote 10-13 and a next range at 14 give max 13, so the range is
                        // shifted to 8-13.
                        int max = findMaxAvailable(capacity, connectable, remoteRange);
                        remoteRange = remoteRange.fromMin(range.getSize());
                        if (remoteRange.getMax() > max)
                            remoteRange = new IntRange((max - range.getSize()) + 1, max);
                    }
                    applyRange(collection, record, integer, Pair.create(range, remoteRange), capacity);
                } else
                {
                    moved.add(record);
                }
            }
        } while (true);
        // Moved records are searched only after every unchanged one is applied, so their search
        // sees the remote ranges those kept.
        for (Iterator it = moved.iterator(); it.hasNext();)
        {
            Record record = (Record)it.next();
            Integer integer = (Integer)record.get(NONE_SLOT);
            CircuitConnectable connectable = ((ConnectionPort)record.get(REMOTE_CONNECTABLE)).getConnectable();
            IntRange range = ((RangeModel)record.get(FIRST_SLOT)).getRange();
            applyRange(collection, record, integer, findRange(new RangeModel(range, range, range.getSize(), null, 0, null), connectable, capacity), capacity);
        }

    }

    /**
     * Highest usable number from the range's start: one below the first range in the set that
     * starts after it, else the connectable's raw limit without the backplane cap of getLimit.
     */
    private int findMaxAvailable(Map map, CircuitConnectable circuitconnectable, IntRange range)
    {
        SortedSet sortedset = (SortedSet)map.get(circuitconnectable);
        Integer integer = (Integer)((Map)connectionLimits.get()).get(circuitconnectable);
        int max = integer.intValue();
        if (sortedset != null && !sortedset.isEmpty())
        {
            for (Iterator iterator = sortedset.tailSet(range).iterator(); iterator.hasNext();)
            {
                IntRange intrange;
                if ((intrange = (IntRange)iterator.next()).getMin() > range.getMin())
                {
                    max = intrange.getMin() - 1;
                    break;
                }
            }

        }
        return max;
    }

    /**
     * Writes the pair into the row: _x on the owner's side, and _y plus the record's remote
     * connectable on the other side. It resizes the name to _x's size and records _y as occupied
     * before adding the record.
     */
    private void applyRange(Collection collection, Record record, Integer contextId, Pair pair, Map ranges)
    {
        int side = indexOfSlot(contextId.intValue());
        BindingPair bindingpair = ChannelModel2.portPairs[(indexOfSlot(contextId.intValue()) + 1) % 2];
        slots.setValue(contextId.intValue(), ChannelModel2.portPairs[side].range, pair._x);
        slots.setValue(contextId.intValue(), bindingpair.range, pair._y);
        CircuitConnectable connectable = ((ConnectionPort)record.get(REMOTE_CONNECTABLE)).getConnectable();
        slots.setValue(contextId.intValue(), bindingpair.connectable, connectable);
        slots.setValue(contextId.intValue(), ChannelModel2.nameKey, ((CircuitName)record.get(THIRD_SLOT)).makeSize(((IntRange)pair._x).getSize()));
        addRange(ranges, connectable, (IntRange)pair._y);
        collection.add(record);
    }

    // Fills min..max with filler entries, splitting at the ranges kept in the given map.
    private void fillRanges(SortedMap map, List list, int capacity, int limit, int min, int max, Set set, Map occupancy)
    {
        int start = min;
        if (min <= max)
        {
            // Only kept ranges starting within min..max are visited, in ascending start order.
            for (Iterator iterator = map.headMap(Boxing.boxInt(max + 1)).tailMap(Boxing.boxInt(min)).keySet().iterator(); iterator.hasNext();)
            {
                Integer key = (Integer)iterator.next();
                int keptMin = key.intValue();
                int keptSize = ((Integer)map.get(Boxing.boxInt(keptMin))).intValue();
                // Every entry, filler or kept, gets the whole gap start..max as its bound. For
                // example, gap 5-20 with a kept 8 of size 4 gives 5-7, 8-11 and a trailing 12-20.
                if (min < keptMin)
                    list.add(createEntry(capacity, limit, min, keptMin - 1, start, max, false, set, occupancy));
                list.add(createEntry(capacity, limit, keptMin, keptMin + keptSize - 1, start, max, false, set, occupancy));
                min = keptMin + keptSize;
            }

            if (min <= max)
                list.add(createEntry(capacity, limit, min, max, start, max, true, set, occupancy));
        }
    }

    // Looks for a free range of the needed size on the connectable; else the largest gap, or null.
    private Pair findRange(RangeModel range, CircuitConnectable connectable, Map capacity)
    {
        // Scans occupied ranges in set order, taking the first gap in front of one that fits the
        // size. Otherwise it tries the space up to the limit, then the largest gap with the owner
        // range shrunk to it. For example, used 1-4 and 9-10 with size 3 gives 5-7.
        Pair pair;
found:
        {
            IntRange sizedRange;
            int size;
            if ((size = (sizedRange = range.getSizedRange()).getSize()) > 0)
            {
                SortedSet sortedset = (SortedSet)capacity.get(connectable);
                if (sortedset == null)
                    sortedset = new TreeSet();
                int last = 0;
                IntRange largestGap = IntRange.NONE;
                for (Iterator iterator = sortedset.iterator(); iterator.hasNext();)
                {
                    IntRange used = (IntRange)iterator.next();
                    int gap;
                    if ((gap = used.getMin() - last - 1) >= size)
                    {
                        pair = Pair.create(sizedRange, new IntRange(last + 1, last + size));
                        break found;
                    }
                    if (gap > largestGap.getSize())
                        largestGap = new IntRange(last + 1, last + gap);
                    last = used.getMax();
                }

                Integer limit;
                int gap;
                // The space after the last occupied range runs to getLimit, so a limit of 16 with
                // last 10 leaves 6.
                if ((gap = (limit = getLimit(connectable)).intValue() - last) >= size)
                {
                    pair = Pair.create(sizedRange, new IntRange(last + 1, last + size));
                } else
                {
                    if (gap > largestGap.getSize() && last < limit.intValue())
                        largestGap = new IntRange(last + 1, limit.intValue());
                    if (largestGap.isValid())
                        pair = Pair.create(sizedRange.fromMin(largestGap.getSize()), largestGap);
                    else
                        pair = null;
                }
            } else
            {
                pair = null;
            }
        }
        // For the owner itself, both halves are the owner's range.
        if (pair != null && connectable.equals(owner.get()))
            return Pair.create(pair._x, pair._x);
        else
            return pair;
    }

    /**
     * Rows referenced by the incoming records are left out, so their old ranges do not block
     * placing them again.
     */
    private Map buildOccupancy(List list)
    {
        HashMap hashmap = new HashMap();
        Set set = new HashSet();
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            Record record;
            Integer integer;
            if ((integer = (Integer)(record = (Record)iterator.next()).get(NONE_SLOT)) != null)
                set.add(integer);
        }

        for (int i = 0; i < slots.getRowCount(); i++)
        {
            if (set.contains(Boxing.boxInt(i)))
                continue;
            BindingPair pairs[];
            int count = (pairs = ChannelModel2.portPairs).length;
            for (int k = 0; k < count; k++)
            {
                BindingPair bindingpair = pairs[k];
                addRange(hashmap, (CircuitConnectable)slots.getValue(i, bindingpair.connectable), (IntRange)slots.getValue(i, bindingpair.range));
            }

        }

        return hashmap;
    }

    /**
     * Adds the range to the connectable's sorted set, creating the set on first use.
     */
    private static void addRange(Map map, CircuitConnectable circuitconnectable, IntRange intrange)
    {
        SortedSet sortedset;
        if ((sortedset = (SortedSet)map.get(circuitconnectable)) == null)
        {
            sortedset = new TreeSet();
            map.put(circuitconnectable, sortedset);
        }
        sortedset.add(intrange);
    }

    /**
     * The ten sources the table depends on.
     */
    public final ChangeNotifier[] getSorters()
    {
        return new ChangeNotifier[] {
            slots, connectionLimits, maxBackplanes, connectionType, owner, displayMap, priorityMap, passThroughEnabled, licenseLimits, constraints
        };
    }

    public static CombinedTable create(Scope scope, CircuitConnectable owner)
    {
        Accessor accessor = new ConstantValue(owner);
        // Only backplane owners get a pass-through flag source; others use the constant false.
        return createWithSources(scope, accessor, owner.getCircuitType() == PortDirection.BACKPLANE ? ((Accessor) (PassThroughFlag.create(scope.fetch(owner.getContextId()), owner.getName()))) : ((Accessor) (ConstantValue.FALSE)));
    }

    public static CombinedTable createWithSources(Scope scope, Accessor owner, Accessor enabledFlag)
    {
        return new CombinedTable(new PropertyKeys(scope, owner, enabledFlag));
    }

    /**
     * Count of the slot settings, unlike the private per-connectable getLimit.
     */
    public final Integer getLimit()
    {
        return Boxing.boxInt(slots.getCount());
    }

    /**
     * Non-backplane connectables always pass. Otherwise the total is the sizes of ranges ending
     * before this range starts plus this range's size, converted and compared with a non-negative
     * licensed value. For example, 1-4 and 5-8 before a size-4 range give 12.
     */
    private boolean isWithinLimit(CircuitConnectable circuit, RangeModel range, Map map)
    {
        if (circuit.getCircuitType() != PortDirection.BACKPLANE)
            return true;
        int total = 0;
        SortedSet sortedset;
        if ((sortedset = (SortedSet)map.get(circuit)) != null)
        {
            Iterator iterator = sortedset.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                IntRange intrange;
                if ((intrange = (IntRange)iterator.next()).getMax() < range.getMin())
                    total += intrange.getSize();
            } while (true);
            total += range.getRange().getSize();
        }
        Long licensed;
        if ((licensed = (Long)((Map)licenseLimits.get()).get(circuit)) != null && licensed.longValue() >= 0L)
        {
            long used;
            if ((used = circuit.createCircuit((CircuitType)connectionType.get()).getConverter().convert(total)) > licensed.longValue())
                return false;
        }
        return true;
    }

    /**
     * Swaps two adjacent records' ranges inside one Manager update, and the finally block ends
     * that update even if a step throws.
     */
    public static void swapSlots(RowSource table, int slotA, int slotB)
    {
        Manager.beginUpdate();
        try
        {
            int lower = Math.min(slotA, slotB);
            int upper = Math.max(slotA, slotB);
            assert lower + 1 == upper;
            RangeModel lowerModel = (RangeModel)table.getValue(lower, FIRST_SLOT);
            RangeModel upperModel = (RangeModel)table.getValue(upper, FIRST_SLOT);
            IntRange lowerRange = lowerModel.getRange();
            IntRange upperRange = upperModel.getRange();
            boolean bothUnconnected = ((ConnectionPort)table.getValue(lower, REMOTE_CONNECTABLE)).isNotConnected() && ((ConnectionPort)table.getValue(upper, REMOTE_CONNECTABLE)).isNotConnected();
            if (bothUnconnected)
            {
                IntRange newLower = lowerRange.fromMin(upperRange.getSize());
                table.setValue(lower, FIRST_SLOT, lowerModel.setRange(newLower));
                int start = newLower.getMax() + 1;
                // The upper range starts right after the new lower one and keeps the lower row's
                // old size.
                IntRange newUpper = new IntRange(start, (start + lowerRange.getSize()) - 1);
                table.setValue(upper, FIRST_SLOT, upperModel.setRange(newUpper));
            } else
            {
                // Connected rows trade places: the upper row takes the lower start. For example,
                // lower 1-4 and upper 5-10 become upper 1-6 and lower 7-10. Both reuse the lower
                // model's cannot-use set and priority list.
                List list = lowerModel.getPrioritySizes();
                setRange(table, upper, lowerRange.getMin(), upperRange.getSize(), lowerModel.getCannotUse(), list);
                setRange(table, lower, lowerRange.getMin() + upperRange.getSize(), lowerRange.getSize(), lowerModel.getCannotUse(), list);
            }
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    /**
     * Gives the row a range of the given size from min, with the range also as its bound and size.
     */
    private static void setRange(RowSource table, int row, int min, int size, Set set, List list)
    {
        IntRange intrange = new IntRange(min, (min + size) - 1);
        table.setValue(row, FIRST_SLOT, new RangeModel(intrange, intrange, intrange.getSize(), set, 0, list));
    }

    /**
     * Combines the table with a SelectedRangeSizeOperation over it.
     */
    public static Accessor wrap(RowSource table)
    {
        return new CompositeValue(new SelectedRangeSizeOperation(table), table);
    }

    public static Accessor createView(Scope scope, CircuitConnectable owner)
    {
        Accessor joined = createJoined(scope, new ConstantValue(owner));
        return new CompositeValue2(joined, ChannelModel2.createConnectableView(scope, owner));
    }

    /**
     * Combines the route table and the given accessor through a MapLookupOperation, listing both
     * as inputs.
     */
    public static Accessor createJoined(Scope scope, Accessor accessor)
    {
        Accessor routeTable = ChannelModel2.createRouteTable(scope);
        return new CompositeValue(new MapLookupOperation(routeTable, accessor), new Accessor[] {
            routeTable, accessor
        });
    }

    static boolean isConnected(RowSource table, int row)
    {
        return ((ConnectionPort)table.getValue(row, REMOTE_CONNECTABLE)).isConnected();
    }


    // Other names the callers use for the columns and members above.
    public static final ColumnKey ROW_ID = NONE_SLOT;
    /**
     * Like ROW_ID, these aliases are set after the static block runs, because static initializers
     * run in textual order; moved above that block they would copy null.
     */
    public static final ColumnKey CONNECTION = REMOTE_CONNECTABLE;
    public static final ColumnKey CONNECTS_TO = REMOTE_CONNECTABLE;
    public static final ColumnKey PRIMARY_RANGE = FIRST_SLOT;
    public static final ColumnKey RANGE = FIRST_SLOT;
    public static final ColumnKey SIZE = FIRST_SLOT;
    public static final ColumnKey SECONDARY_RANGE = DEFAULT_SLOT;
    public static final ColumnKey CONNECTED_RANGE = DEFAULT_SLOT;
    public static final ColumnKey CIRCUIT_GROUP = THIRD_SLOT;
    public static final ColumnKey NAME = THIRD_SLOT;
    public static final ColumnKey ROW_STATE = VALID_SLOT;
    public static final ColumnKey INFO = LAST_SLOT;

    /**
     * Same as isConnected.
     */
    static boolean isRowConnected(RowSource table, int row)
    {
        return isConnected(table, row);
    }
}
