/*
 * Turns the circuit table into editable rows of two connector sides and writes edited rows back.
 * getRows first counts how often each port of each connectable is claimed across all circuits. It
 * then builds one row per circuit holding both sides' connectable and port range, the circuit
 * names, a connection size and the problems found, splitting a row by port validity when only
 * port-level problems exist. filter recomputes per-connectable port counts into the shared
 * connectable map, overwrites circuit rows in order, trims extra rows and rewrites the label rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentKey;
import wmt.common.framework.ComponentType;
import wmt.common.framework.Severity;
import wmt.common.framework.PortDirection;
import wmt.common.framework.VcSet;

public final class CircuitModel implements TableSpec
{
	public static final ColumnInfo[] columnKeys = {
		Attributes2.circuitName, 
		Attributes2.portCount, 
		Attributes2.status, 
		Attributes2.detectedType, 
		Attributes2.expectedType, 
		Attributes2.connectorLabel, 
		Attributes2.lineLabel, 
		Attributes2.busLabel, 
		Attributes2.extraInfo, };
	
	/**
	 * Two entries, one per connector side, at index 0 and 1; code indexes them in step with
	 * ContextDefinitions.CONTEXT_MAPPINGS[0] and [1], so both arrays must keep the same side
	 * order.
	 */
	public static final BindingPair[] connectorSpecs = ChannelModel2.portPairs;

	public static final ColumnKey portsKey = ChannelModel2.nameKey;
	
	/**
	 * Column holding each row's ConnectionSize from ConnectionRules.build.
	 */
	private static ColumnKey connectableKey = ChannelModel2.disabledKey;
	
	/**
	 * Column holding the row's VcSet of problems; an empty set marks a valid row or run.
	 */
	private static ColumnKey statusKey = ChannelModel2.validKey;

	/**
	 * Columns of the separate label rows: a circuit number and one label per row.
	 */
	private static ColumnInfo[] extraColumnKeys = { 
		Attributes2.circuitNumber, 
		Attributes2.circuitLabel, };
	
	public static final ColumnKey circuitKey = ContextDefinitions.CONTEXT_DEFAULT;

	private MonitorSettings circuitData;
	private RowSource rowData;
	private final Accessor sizeModel;
	private final Accessor connectableFactory;
	private final Accessor enabledProvider;
	private final Accessor connectableMap;
	private final Accessor portCountProvider;
	
	/**
	 * Each Accessor is cast where it is read: ctypeCount to CircuitType, portCount to
	 * DecimalValue, connectableFactory to PortResolver, ctypeEnabled to Boolean and channelMap to
	 * a Map from connectable to ConnectionSize; the parameter names differ from the fields they
	 * fill.
	 */
	private CircuitModel(MonitorSettings circuitData, RowSource rowData, Accessor ctypeCount, Accessor portCount, Accessor connectableFactory, Accessor ctypeEnabled, Accessor channelMap)
    {
	    this.circuitData = circuitData;
	    this.rowData = rowData;
	    sizeModel = ctypeCount;
	    portCountProvider = portCount;
	    this.connectableFactory = connectableFactory;
	    enabledProvider = ctypeEnabled;
	    connectableMap = channelMap;
    }
	
	/**
	 * Both sides' connectables, then both sides' ranges, then names, size and status; each is one
	 * key of the map built per row.
	 */
	public ColumnKey[] getColumns()
    {
		return new ColumnKey[] {
			connectorSpecs[0].connectable,
			connectorSpecs[1].connectable,
			connectorSpecs[0].range,
			connectorSpecs[1].range,
			portsKey,
			connectableKey,
			statusKey 
		}; 
    }
	
	/**
	 * Lists each data source that getRows and filter read or write.
	 */
	public ChangeNotifier[] getSorters()
    {
	    return new ChangeNotifier[] { 
	    	circuitData, 
	    	rowData, 
	    	sizeModel, 
	    	connectableFactory,
	    	connectableMap, 
	    	enabledProvider, 
	    	portCountProvider, };
    }

	public List getRows()
    {
		// Count how often each port of each connectable is used by the circuits
		Map portCounts = new HashMap();
		for (int i = 0; i < circuitData.getRowCount(); i++)
		{
			Instance row = new IndexedTable(circuitData, i);
			int size = ((DecimalValue) row.getValueAt(Attributes2.portCount)).intValue();
			if (size > 0)
			{
				CircuitConnectable connectable1 = findConnectable(ContextDefinitions.CONTEXT_MAPPINGS[0], row);
				CircuitConnectable connectable2 = findConnectable(ContextDefinitions.CONTEXT_MAPPINGS[1], row);
				// Only an INPUT ring connectable looped to itself with matching start ports is
				// counted on one side, e.g. both starting at 3 with size 4 counts ports 3..6 once;
				// every other circuit counts both sides, so a same-port loopback of any other kind
				// reaches 2 and fails checkConnections.
				int sides;
				if (connectable1.getCircuitType() == PortDirection.INPUT
					&& connectable1.getName() == PortType.ring
					&& connectable1.equals(connectable2))
				{
					// Compares the two start ports, each raised to at least 1; both sides share
					// the same size.
					boolean sameSize = Math.max(1, ((DecimalValue) row.getValueAt(ContextDefinitions.CONTEXT_MAPPINGS[0].countKey)).intValue())
						== Math.max(1, ((DecimalValue) row
							.getValueAt(ContextDefinitions.CONTEXT_MAPPINGS[1].countKey)).intValue());
					sides = sameSize ? 1 : 2;
				}
				else
				{
					sides = 2;
				}
				for (int j = 0; j < sides; j++)
				{
					ContextMapping ports = ContextDefinitions.CONTEXT_MAPPINGS[j];
					CircuitConnectable connectable = findConnectable(ports, row);
					// Stored starts below 1 become 1; a row of size 4 starting at 5 covers ports
					// 5..8.
					int start = Math.max(1, ((DecimalValue) row.getValueAt(ports.countKey)).intValue());
					IntRange range = new IntRange(start, start + size - 1);
					for (int port : (Collection<Integer>) range.getValues())
					{
						PortKey key = new PortKey(connectable, port);
						// getOrPut seeds a missing key with 0 before the increment, so the first
						// claim on a port stores 1.
						int count = ((Integer) OperandList.getOrPut(portCounts, key, Boxing.boxInt(0))).intValue();
						portCounts.put(key, Boxing.boxInt(count + 1));
					}
				}
			}
		}

		// Both are computed once and shared by every row below; labels maps a 1-based circuit
		// number to its label list.
		Collection circuits = collectCircuits();
		Map labels = buildCircuitMap();

		ArrayList rows = new ArrayList();

		for (int i = 0; i < circuitData.getRowCount(); i++)
		{
			HashMap item = new HashMap();
			Instance row = new IndexedTable(circuitData, i);
			int size = ((DecimalValue) row.getValueAt(Attributes2.portCount)).intValue();
			VcSet problems = new VcSet();
			List invalids = new ArrayList();
			invalids.add(new TreeSet());
			invalids.add(new TreeSet());
			// A row with no ports counts as a row-level problem from the start; the side checks
			// can only add to it.
			boolean hasProblems = size == 0;
			for (int j = 0; j < 2; j++)
			{
				ContextMapping slots = ContextDefinitions.CONTEXT_MAPPINGS[j];
				BindingPair spec = connectorSpecs[j];
				CircuitConnectable connectable = findConnectable(slots, row);
				item.put(spec.connectable, connectable);
				int start = Math
					.max(1, ((DecimalValue) row.getValueAt(slots.countKey)).intValue());
				IntRange range = new IntRange(start, start + size - 1);
				item.put(spec.range, range);

				// Port problems go to problems and the side's invalid set but do not set
				// hasProblems, which is what later lets addRows split the row.
				checkConnections(connectable, range, portCounts, problems, (Set) invalids.get(j));

				// validate comes first in the expression so it still runs for the second side when
				// hasProblems is already true.
				hasProblems = !ConnectionRules.validate(connectable, problems, circuits)
					|| hasProblems;
			}
			CircuitConnectable connectable1 = (CircuitConnectable) item
				.get(connectorSpecs[0].connectable);
			CircuitConnectable connectable2 = (CircuitConnectable) item
				.get(connectorSpecs[1].connectable);
			boolean loopback = connectable1.equals(connectable2);
			// The same connectable on both sides with different ranges is rejected here; equal
			// ranges pass and are left to the port counts.
			if (loopback && !item.get(connectorSpecs[0].range).equals(item.get(connectorSpecs[1].range)))
			{
				problems.add(new ComponentKey(Severity.ERROR, "Loopback "
					+ connectable1.getContextId().getName() + " "
					+ ((IntRange) item.get(connectorSpecs[0].range)).getDisplayString() + " to "
					+ ((IntRange) item.get(connectorSpecs[1].range)).getDisplayString()));
				hasProblems = true;
			}
			else if (((IntRange) item.get(connectorSpecs[0].range)).getSize() < 1)
			{
				problems.add(new ComponentKey(Severity.ERROR, "Size too small "
					+ connectable1.getContextId().getName() + " Ports "
					+ ((IntRange) item.get(connectorSpecs[0].range)).getDisplayString() + " to "
					+ connectable2.getContextId().getName() + " Ports "
					+ ((IntRange) item.get(connectorSpecs[1].range)).getDisplayString()));
				hasProblems = true;
			}
			
			item.put(statusKey, problems);

			CircuitName names = buildCircuitNames(row, i, size, labels);
			item.put(portsKey, names);

			// sizeModel supplies the CircuitType used to build the row's connection size from both
			// sides.
			ConnectionSize measure = ConnectionRules.build((CircuitConnectable) item
				.get(connectorSpecs[0].connectable), (CircuitConnectable) item
				.get(connectorSpecs[1].connectable), (CircuitType) sizeModel.get());
			item.put(connectableKey, measure);

			addRows(rows, item, hasProblems, invalids);
		}

		return rows;
    }

	/**
	 * Splits only when no row-level problem exists but problems is non-empty, meaning only
	 * port-level ones; e.g. ports 1..5 with 3 and 4 invalid yield offsets 0-1 valid, 2-3 invalid
	 * and 4 valid, three records. Otherwise the row is added whole.
	 */
	private void addRows(ArrayList rows, HashMap item, boolean hasProblems, List invalids)
    {
		// Port-level problems split the row into runs of valid and invalid ports
		if (!hasProblems && !((VcSet) item.get(statusKey)).isEmpty())
		{
			IntRange range0 = (IntRange) item.get(connectorSpecs[0].range);
			boolean lastValid = true;
			int runStart = 0;
			// i is an offset shared by both sides: side j's port is its own range min plus i, and
			// a port invalid on either side makes the offset invalid.
			for (int i = 0; i < range0.getSize(); i++)
			{
				boolean valid = true;
				for (int j = 0; j < 2; j++)
				{
					IntRange range = (IntRange) item.get(connectorSpecs[j].range);
					Set invalid = (Set) invalids.get(j);
					if (invalid.contains(Boxing.boxInt(range.getMin() + i)))
					{
						valid = false;
						break;
					}
				}

				if (lastValid != valid)
				{
					// A change at offset 0 would close an empty run, which is skipped.
					if (i > runStart)
					{
						rows.add(extractRows(item, runStart, i - 1, lastValid));
					}
					runStart = i;
				}
				lastValid = valid;
			}
			// Emits the final run, which the loop itself never closes.
			if (range0.getSize() > runStart)
			{
				rows.add(extractRows(item, runStart, range0.getSize() - 1, lastValid));
			}
		}
		else
		{
			rows.add(new Record(item));
		}
    }
	
	/**
	 * Copies the row map shallowly and narrows both ranges to offsets start..end from each side's
	 * own min, e.g. min 10 with offsets 2..3 gives ports 12..13; valid runs get an empty problem
	 * set, while invalid runs keep the whole row's problems.
	 */
	private static Record extractRows(HashMap item, int start, int end, boolean valid)
    {
	    HashMap itemCopy = new HashMap(item);
	    
		for (int j = 0; j < 2; j++)
	    {
			IntRange range = (IntRange) itemCopy.get(connectorSpecs[j].range);
	    	IntRange newRange = new IntRange(range.getMin() + start, range.getMin() + end);
			itemCopy.put(connectorSpecs[j].range, newRange);
	    }
		
		CircuitName names = (CircuitName) itemCopy.get(portsKey);
		CircuitName newNames = names.extract(start, end);
		itemCopy.put(portsKey, newNames);
		
		if (valid)
		{
			itemCopy.put(statusKey, new VcSet());
		}
		
		return new Record(itemCopy);
    }

	/**
	 * Groups label rows by circuit number in row order; rows sharing a number append to the same
	 * list.
	 */
	private Map buildCircuitMap()
    {
	    Map labels = new HashMap();
		for (int i = 0; i < rowData.getRowCount(); i++)
		{
			int circuit = ((DecimalValue) rowData.getValueAt(i, Attributes2.circuitNumber)).intValue();
			List list = (List) OperandList.getOrPut(labels, Boxing.boxInt(circuit), new ArrayList());
			list.add(rowData.getValueAt(i, Attributes2.circuitLabel));
		}
	    return labels;
    }

	/**
	 * Labels are looked up by index + 1, so row i owns circuit number i + 1; the list is padded
	 * with empty strings or trimmed to size, e.g. size 3 with [a] gives [a, "", ""] and size 1
	 * with [a, b] gives [a]; the list stored in the map is changed in place.
	 */
	private static CircuitName buildCircuitNames(Instance row, int index, int size, Map tableData)
    {
	    String number = (String) row.getValueAt(Attributes2.circuitName);
		List labels = (List) tableData.get(Boxing.boxInt(index + 1));
		if (labels == null)
		{
			labels = new ArrayList();
		}
		for (int i = labels.size(); i < size; i++)
		{
			labels.add("");
		}
		for (int i = labels.size(); i > Math.max(0, size); i--)
		{
			labels.remove(i - 1);
		}
		return new CircuitName(number, labels);
    }
	
	/**
	 * Each port of the range must be claimed exactly once in connectionCounts; a missing or higher
	 * count marks it invalid and adds one error per port.
	 */
	private void checkConnections(CircuitConnectable target, IntRange range, Map connectionCounts, VcSet problems, Set invalid)
    {
		for (int i : (Collection<Integer>) range.getValues())
		{
			Integer count = (Integer) connectionCounts.get(new PortKey(target, i));
			if (count == null || count.intValue() != 1)
			{
				invalid.add(Boxing.boxInt(i));
				problems.add(new ComponentKey(Severity.ERROR, Localizer.localize(
					"CIRC_MULIPLE_TIMES",
					target.getContextId().getName(),
					Integer.toString(i))));
			}
		}

		ConnectionSize size = (ConnectionSize) ((Map) connectableMap.get()).get(target);
		// Bounds apply only to a connectable with a category and a known size; otherwise every
		// port in the range is invalid.
		if (target.getCategory() != ComponentType.NONE && size != null)
		{
			int max = size.getPortCount();
			// An INPUT connectable that is not high-capacity is further capped by the port count
			// accessor, e.g. a size of 16 and a count of 8 give max 8.
			if (target.getCircuitType() == PortDirection.INPUT && !size.isHighCapacity())
			{
				max = Math.min(max, ((DecimalValue) portCountProvider.get()).intValue());
			}
			// With max 8 and range 5..10 the message gets the count 2 and the range 9..10.
			if (range.getMax() > max)
			{
				invalid.addAll(range.newStart(max + 1).getValues());
				range = new IntRange(max + 1, range.getMax());
				problems.add(new ComponentKey(Severity.ERROR, Localizer.localize(
					"CIRC_OUT_OF_BOUNDS",
					target.getContextId().getName(),
					TextUtil.pluralize(range.getSize(), ""),
					range.getDisplayString())));
			}
		}
		else
		{
			invalid.addAll(range.getValues());
			problems.add(new ComponentKey(Severity.ERROR, "Unknown Connectable "
				+ target.getContextId().getName()));
		}
    }
	
	/**
	 * Distinct values of the circuitKey column over all rows, passed to ConnectionRules.validate.
	 */
	private Collection collectCircuits()
    {
		Collection circuits = new HashSet();
		for (int i = 0; i < circuitData.getRowCount(); i++)
		{
			Object circuitType = circuitData.getValueAt(i, circuitKey);
			circuits.add(circuitType);
		}
		return circuits;
    }

	/**
	 * The row's circuitKey value is cast to PortDirection, so that column must hold one.
	 */
	private CircuitConnectable findConnectable(ContextMapping slot, Instance row)
    {
		PortDirection circuitType = (PortDirection) row.getValueAt(circuitKey);
		ComponentContext context = (ComponentContext) row.getValueAt(slot.contextKey);
		PortType type = (PortType) row.getValueAt(slot.typeKey);
		return ((PortResolver) connectableFactory.get()).findConnectable(context, circuitType, type);
    }

	/**
	 * Writes edited records back and returns null. First each enabled connectable used by a record
	 * gets a ConnectionSize whose port count is the highest range max seen, e.g. ranges 1..4 then
	 * 3..10 give 4 then 10; its unit, converter and supported values come from the first record
	 * that reaches it.
	 */
	public List filter(List list)
    {
		Map sizeMap = new HashMap();
		Map portMap = new HashMap();
		for (Iterator i = list.iterator(); i.hasNext();)
		{
			Record item = (Record) i.next();
			for (int j = 0; j < connectorSpecs.length; j++)
			{
				BindingPair spec = connectorSpecs[j];
				IntRange range = (IntRange) item.get(spec.range);
				ConnectionSize cap = (ConnectionSize) item.get(connectableKey);
				CircuitConnectable target = (CircuitConnectable) item
					.get(spec.connectable);
				if (isEnabled(target))
				{
					ConnectionSize connections = (ConnectionSize) OperandList.getOrPut(
						sizeMap,
						target,
						new ConnectionSize(cap.getUnit(), 0L, cap.getConverter(), cap
							.getSupported()));
					connections = connections.createPorts(Math.max(range.getMax(), connections
						.getPortCount()));
					portMap.put(target, Boxing.boxInt(connections.getPortCount()));
					sizeMap.put(target, connections);
				}
			}
		}

		// Connectables in the current map that are not yet in sizeMap keep their entry if disabled
		// and drop to 0 ports if enabled; disabled connectables seen in records are carried over
		// here as well.
		for (Iterator i = ((Map) connectableMap.get()).entrySet().iterator(); i.hasNext();)
		{
			Map.Entry entry = (Map.Entry) i.next();
			if (!sizeMap.containsKey(entry.getKey()))
			{
				if (isEnabled((CircuitConnectable) entry.getKey()))
				{
					sizeMap.put(entry.getKey(), ((ConnectionSize) entry.getValue()).createPorts(0));
				}
				else
				{
					sizeMap.put(entry.getKey(), entry.getValue());
				}
			}
		}
		
		// Replaces the shared map before any circuit row is written.
		connectableMap.set(sizeMap);

		Map circuitNames = new HashMap();

		int index = 0;
		for (Iterator i = list.iterator(); i.hasNext(); index++)
		{
			Record item = (Record) i.next();
			// Rows are overwritten in record order, and the table grows by blank rows when there
			// are more records than rows.
			if (index >= circuitData.getRowCount())
			{
				circuitData.addBlankRow();
			}

			CircuitName names = (CircuitName) item.get(portsKey);
			circuitData.setValueAt(index, Attributes2.circuitName, names.getName());
			circuitNames.put(Boxing.boxInt(index + 1), names.getCircuitNames());
			CircuitConnectable connectable1 = (CircuitConnectable) item
				.get(connectorSpecs[0].connectable);
			IntRange range = (IntRange) item.get(connectorSpecs[0].range);
			// The direction comes from side 0's connectable and the port count from side 0's range
			// size.
			circuitData.setValueAt(index, circuitKey, connectable1.getCircuitType());
			circuitData.setValueAt(index, Attributes2.portCount, new DecimalValue(range.getSize()));

			for (int j = 0; j < connectorSpecs.length; j++)
			{
				CircuitConnectable connectable = (CircuitConnectable) item
					.get(connectorSpecs[j].connectable);
				circuitData.setValueAt(index, ContextDefinitions.CONTEXT_MAPPINGS[j].contextKey,
					connectable.getContextId());
				circuitData.setValueAt(index, ContextDefinitions.CONTEXT_MAPPINGS[j].typeKey,
					connectable.getName());
				circuitData.setValueAt(index, ContextDefinitions.CONTEXT_MAPPINGS[j].countKey,
					new DecimalValue(((IntRange) item.get(connectorSpecs[j].range)).getMin()));
			}
		}
		// Removes rows from the end down to the first unused index, so lower indexes stay valid
		// while deleting.
		for (int i = circuitData.getRowCount() - 1; i >= index; i--)
		{
			circuitData.removeRow(i);
		}

		saveCircuitNames(circuitNames);
		
		return null;
    }

	/**
	 * Writes labels only into existing label rows, in the map's key iteration order; labels past
	 * the last row are dropped, and any rows left over get circuit number 0.
	 */
	private void saveCircuitNames(Map circuitNames)
    {
	    int index = 0;
		for (int number : (Set<Integer>) circuitNames.keySet())
		{
			for (String label : (List<String>) circuitNames.get(Boxing.boxInt(number)))
			{
				if (index < rowData.getRowCount())
				{
					rowData.setValueAt(index, Attributes2.circuitNumber, new DecimalValue(number));
					rowData.setValueAt(index, Attributes2.circuitLabel, label);
					index++;
				}
			}
		}
		for (; index < rowData.getRowCount(); index++)
		{
			rowData.setValueAt(index, Attributes2.circuitNumber, new DecimalValue(0.0));
		}
    }

	/**
	 * True only when the connectable's name reports isCType and the enabled accessor holds true;
	 * that Boolean is unboxed, so a null value would throw.
	 */
	private boolean isEnabled(CircuitConnectable connectable)
    {
	    if (connectable.getName().isCType())
	    {
	    	return (Boolean) enabledProvider.get();
	    }
	    return false;
    }
	
	public Integer getLimit()
	{
		return Boxing.boxInt(circuitData.getDisplayRowCount());
	}

	private static final Monitor defaultRow = new Monitor();
	
	static
	{
		new Monitor();
	}
	
	/**
	 * Builds the model over a scope rebased on BASE_CONTEXT, wraps it in a CombinedTable and
	 * returns what the scope registers for it with defaultRow, cast to MonitorSettings.
	 */
	public static MonitorSettings create(Scope scope)
	{
	    Scope scopeTable = scope.withBaseScope(ComponentContext.BASE_CONTEXT);
	    MonitorSettings circuitTable = ContextDefinitions.buildMatrix(scopeTable);
	    
		RowSource rowData = scopeTable.fetchMany(extraColumnKeys);
		Accessor portResolver = PortResolver.createView(scopeTable);
		Accessor ctypeEnabled = ChannelModel2.createEnabledMap(scopeTable);
		Accessor channelMap = ChannelModel2.createSynchChannelSizes(scopeTable);
	    
		CircuitModel baseModel = new CircuitModel(circuitTable, rowData, ChannelModel2.createSizes(scopeTable), ChannelModel2.createInputCounts(scopeTable), portResolver, ctypeEnabled, channelMap);
		
	    return (MonitorSettings) scopeTable.register(new CombinedTable(baseModel), defaultRow);
    }

	public static Accessor createConnectable(PortDirection circuitType, Scope scope)
    {
	    MonitorSettings circuit = ContextDefinitions.buildMatrix(scope);
	    return new CompositeValue(new RoutingCostIndex(circuit, circuitType), circuit);
    }

	/**
	 * When ChannelModel2.isSplitEnabled is true, returns a tree-node wrapper over a connection
	 * lookup on a new matrix; otherwise returns the scope's fallback column.
	 */
	public static Accessor createProvider(Scope scope)
	{
		if (ChannelModel2.isSplitEnabled())
		{
			MonitorSettings circuit = ContextDefinitions.buildMatrix(scope);
			return new TreeNodeWrapper(new ConnectionLookup(scope, circuit));
		}
		else
		{
		    return scope.fetchAll(Attributes2.fallbackColumn);
		}
    }
	
	/**
	 * Builds a record with the same seven keys that getRows fills, so it can go to filter
	 * alongside them.
	 */
	public static Record newRow(CircuitConnectable connectable1, IntRange range1, CircuitConnectable connectable2, IntRange range2, CircuitName names, ConnectionSize measure, VcSet problems)
	{
	    HashMap item = new HashMap();
		item.put(connectorSpecs[0].connectable, connectable1);
		item.put(connectorSpecs[1].connectable, connectable2);
		item.put(connectorSpecs[0].range, range1);
		item.put(connectorSpecs[1].range, range2);
		item.put(portsKey, names);
		item.put(connectableKey, measure);
		item.put(statusKey, problems);
		
		return new Record(item);
	}
}
