package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.VcSet;

/**
 * An action for abstracting the logic of computing a valid matrix
 */
public final class CircuitTableValidator implements Identifiable
{
	private final MonitorSettings table;
  
	public CircuitTableValidator(MonitorSettings table) 
	{
		this.table = table;
	}
	
	/*
	 * Creates an accessor over the circuit table of the given scope.
	 */
	public static Accessor create(Scope scope)
	{
		// The table is looked up per scope and created on first use.
		final MonitorSettings table = ChannelModel2.getOrCreate(scope);
					
		return new CompositeValue(new WrapperFactory(table), table);
	}
	
	public final void refresh()
	{
		// the assignments are sorted by their context
		SortedMap assignments = new TreeMap(new CircuitContextComparator(this));
		
		// collect all conflicting entries
		SortedSet conflicts = collectConflicts(assignments, true);

		// order the conflicts in decreasing order so they don't mess with each other
		ArrayList orderedConflicts = new ArrayList(conflicts);
		
		// conflicts is sorted ascending; deleting from the highest index down keeps the indices
		// still to delete valid. With {2, 5}, removing row 2 first would move row 5 to 4.
		Collections.reverse(orderedConflicts);

		// endUpdate runs in finally so an exception during the rework still closes the update.
		Manager.beginUpdate();
		
		// Ranges are reassigned while the row indices still match those in conflicts; deleting
		// first would shift them.
		try {
			// rearrange those already present
			assignCircuits(assignments, true);
				
			// delete the bogus entries
			Iterator it = orderedConflicts.iterator();
			while (it.hasNext())
			{
				int index = ((Integer)it.next()).intValue();
				table.removeRow(index);
			}
		} 
		finally {
			Manager.endUpdate();
		}
	}

	/*
	 * This function continues the requests of the current assignments so 
	 * they will not overlap with each other
	 * 
	 * return true if the assignments where changed to compensate the requests
	 */
	private boolean assignCircuits(SortedMap assignments, boolean update)
	{
		boolean settingsChanged = false;
		int currentStartId = 1;

		for (Iterator assignIter = assignments.keySet().iterator(); assignIter.hasNext();)
		{
			CircuitConnectable context = (CircuitConnectable) assignIter.next();

			// find an already existing entry we can use
			int firstMatch = -1;
			for (int i = 0; i < table.getRowCount(); i++)
			{
				BindingPair contextEntry = getCircuitEntry(i);
				BindingPair rowEntry = PortRowsProvider.findCircuitMatching(table, i, 
								context.getContextId(), context.getName());

				if (contextEntry != null && rowEntry != null &&
					((VcSet)table.getValue(i, ChannelModel2.validKey)).isEmpty())
				{
					firstMatch = i;
					break;
				}
			}

			BindingPair firstMatchEntry = getCircuitEntry(firstMatch);

			// the number of circuits requested for this context
			Integer assignLen = (Integer) assignments.get(context);

			// fix the request
			IntRange newRangeRequest = new IntRange(currentStartId, currentStartId + assignLen.intValue() - 1);
			boolean fixedAssignment = false;
			if (tryAssign(firstMatch, firstMatchEntry, newRangeRequest, update))
			{
				fixedAssignment = true;
				settingsChanged = true;
			}
			
			// if we have a range entry present, continue it
			BindingPair existingRange = PortRowsProvider.findCircuit(table, firstMatch, 
				context.getContextId());
			
			// The context's own range always starts at 1.
			newRangeRequest = new IntRange(1, assignLen.intValue());
			
			if (tryAssign(firstMatch, existingRange, newRangeRequest, update))
				settingsChanged = true;
			else if (fixedAssignment)
				settingsChanged = true;
			
			// advance to the next
			currentStartId += assignLen.intValue();
		}
		
		return settingsChanged;
	}
	
	/**
	 * && binds tighter than ||. In update mode false means the stored range already equals range,
	 * otherwise it is written. In check mode false means the stored range lies within range, and
	 * nothing is written.
	 */
	private boolean tryAssign(int assignIndex, BindingPair assignEntry, IntRange range, boolean update)
	{
		// is the range already assigned like we want ?
		if (update && range.equals(table.getValue(assignIndex, assignEntry.range))
				|| (!update && range.contains((IntRange)table.getValue(assignIndex, assignEntry.range))))
			return false;
			
		// try to assign the new range
		if (update)
			table.setValue(assignIndex, assignEntry.range, range);
			
		return true;
	}
	
	/**
	 * Marks rows with a non-empty valid set, no circuit entry or no range entry. A context seen
	 * again is marked too, in update mode always, in check mode only if hasDuplicateValues found a
	 * problem. Sizes of all rows with a range entry are summed per context into assignments.
	 */
	private SortedSet collectConflicts(SortedMap assignments, boolean update)
	{
		// collect the indices of the entries which have too many resounces allocated 
		SortedSet conflicts = new TreeSet();
		
		boolean duplicates = hasDuplicateValues();
		for (int i = 0; i < table.getRowCount(); i++)
		{
			BindingPair entry = getCircuitEntry(i);
			BindingPair vcOutRange = PortRowsProvider.findCircuit(table, i, PortAllocationModel.sizeKey);
			BindingPair vcInRange = PortRowsProvider.findCircuit(table, i, PortAllocationModel.typeKey);
			
			if (!((VcSet)table.getValue(i, ChannelModel2.validKey)).isEmpty())
				conflicts.add(Boxing.boxInt(i));
			else if (entry == null)
				conflicts.add(Boxing.boxInt(i));
			else if (vcOutRange == null && vcInRange == null)
				conflicts.add(Boxing.boxInt(i));
			else 
			{
				// check how many requests we have
				BindingPair rangeEntry = vcOutRange != null ? vcOutRange : vcInRange;
				IntRange range = (IntRange) table.getValue(i, rangeEntry.range);
				int size = range.getSize();
				CircuitConnectable context = (CircuitConnectable) table.getValue(i, rangeEntry.connectable);	

				// The check runs before this row's size is added, so the first row of a context is
				// kept and later ones are marked.
				if (update)
				{
					// in update mode each entry must be unique
					if (assignments.containsKey(context))
					{
						// if we have this context we have more than one request for this context					
						conflicts.add(Boxing.boxInt(i));
					}
				}
				else if (duplicates)
				{
					if (assignments.containsKey(context))
						conflicts.add(Boxing.boxInt(i));
				}
				
				// add this range to our assignemnt vector
				int oldSize = ((Integer)OperandList.getOrPut(assignments, context, Boxing.boxInt(0))).intValue();
				assignments.put(context, Boxing.boxInt(oldSize + size));
			}		
		}
		
		return conflicts;
	}
	
	/**
	 * True when a context repeats an id or its ids don't run 1..count: {1,1,2} and {1,2,4} both
	 * fail, {1,2,3} passes.
	 */
	private boolean hasDuplicateValues()
	{
		SortedMap assignments = new TreeMap(new CircuitContextComparator(this));

		for (int i = 0; i < table.getRowCount(); i++)
		{
			BindingPair entry = getCircuitEntry(i);
			BindingPair vcOutRange = PortRowsProvider.findCircuit(table, i, PortAllocationModel.sizeKey);
			BindingPair vcInRange = PortRowsProvider.findCircuit(table, i, PortAllocationModel.typeKey);
				
			// check how many requests we have
			BindingPair rangeEntry = vcOutRange != null ? vcOutRange : vcInRange;
			
			if (rangeEntry != null)
			{
				CircuitConnectable context = (CircuitConnectable) table.getValue(i, rangeEntry.connectable);
				
				List alocations = (List)OperandList.getOrPut(assignments, context, new ArrayList());
				
				alocations.addAll(((IntRange)table.getValue(i, rangeEntry.range)).getValues());
			}
		}
		
		boolean duplicates = false;
		for (Iterator it = assignments.keySet().iterator(); it.hasNext();)
		{
			CircuitConnectable context = (CircuitConnectable) it.next();
			
			List allocations = (List)assignments.get(context);

			// A repeated id makes the set smaller than the list.
			SortedSet sortedAllocations = new TreeSet(allocations);
			
			if (allocations.size() != sortedAllocations.size())
			{
				duplicates = true;
				continue;
			}

			// the allocations must run from 1 without gaps
			if (sortedAllocations.size() > 0)
				duplicates = (duplicates || !((Integer)sortedAllocations.first()).equals(Boxing.boxInt(1)) || !
					((Integer)sortedAllocations.last()).equals(
					Boxing.boxInt(sortedAllocations.size())));
		}
		
		return duplicates;
	}
	
	private BindingPair getCircuitEntry(int index)
	{
		return PortRowsProvider.findCircuit(table, index, PortAllocationModel.limitKey);
	}
	
	public final String getName()
	{
		return "The circuit table is inconsistent";
	}

	public final String getDescription()
	{
		return Localizer.getString("CIRC_ACTION");
	}

	/**
	 * True when refresh would change something: a conflicting row or a range that renumbering
	 * would alter. Runs in check mode, so the table is not modified.
	 */
	public final boolean isProtected()
	{
		// check if any duplicates exist
		SortedMap assignments = new TreeMap(new CircuitContextComparator(this));
		
		SortedSet conflicts = collectConflicts(assignments, false);
	
		if (!conflicts.isEmpty())
			return true;
	
		// see if a group assignment change should be made
		if (assignCircuits(assignments, false))
			return true;
			
		return false;
	}

	public final ComponentContext getLocation()
	{
		return ComponentContext.CIRCUIT_TABLE;
	}

	public final String getId()
	{
		return "ConfEditCircuits";
	}
	
	public final String getType()
	{
		return "";
	}
}
