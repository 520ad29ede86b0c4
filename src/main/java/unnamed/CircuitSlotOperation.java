package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.framework.VcSet;

/**
 * Operation that assigns slot ranges to the circuit rows of a table and
 * reports the total number of slots in use
 */
public final class CircuitSlotOperation
    implements Operation
{
  private final MonitorSettings table;
  private final Accessor sizeSource;
  private final Accessor nameSource;
  /**
   * Operands reported to the framework, in this order: the wrapped table, the size source, the
   * name source.
   */
  private Accessor[] operands;

  /**
   * Constructor
   * @param table table containing the circuit rows
   * @param sizeSource source of the port resolver
   * @param nameSource source of the circuit type
   */
  public CircuitSlotOperation(MonitorSettings table, Accessor sizeSource, Accessor nameSource)
  {
    this.table = table;
    this.sizeSource = sizeSource;
    this.nameSource = nameSource;
    // The table goes first, wrapped so that it fits in an Accessor array. getOperands hands out
    // this array itself, not a copy.
    this.operands = new Accessor[] {new ValueWrapper(this.table), this.sizeSource, this.nameSource};
  }

  /**
   * Factory
   * @param x lookup scope
   * @param c component context
   * @return accessor
   */
  public static Accessor createSlotOperation(Scope x, ComponentContext c)
  {
    Accessor view = PortResolver.createView(x);
    // The view is both the input of the lookup function and the only operand of the composite
    // value.
    return new CompositeValue(new ResolvedPortFunction(view, c), new Accessor[] {view});
  }

  /**
   * Sums the limit range sizes of all rows of the given type and returns the total. The first
   * matching row gets limit range [i, i+total-1] and type range [1, total]. Every later matching
   * row index is added to unusedRows. Example: rows of sizes 3 and 2 with i=5 give total 5, first
   * row [5,9] and [1,5], and the second row is collected.
   */
  private int assignCircuitSlots(int i, final PortType protectionType, List unusedRows)
  {
    int activeRows = 0;
    // First find how many slots the rows of the given type take
    for(int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++)
    {
      BindingPair typeBinding = PortRowsProvider.findCircuitMatching(table, rowIndex, PortAllocationModel.typeKey, protectionType);
      BindingPair limitBinding = PortRowsProvider.findCircuit(table, rowIndex, PortAllocationModel.limitKey);
      if(typeBinding != null && limitBinding != null)
      {
        // Assumes the limit column of a matching row always holds an IntRange.
        activeRows += ((IntRange)table.getValueAt(rowIndex, limitBinding.range)).getSize();
      }
    }
    // The first matching row gets the whole range. The other ones are
    // added to the list of the unused rows so that they can be removed
    boolean isFirst = false;
    for(int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++)
    {
      BindingPair typeBinding = PortRowsProvider.findCircuitMatching(table, rowIndex, PortAllocationModel.typeKey, protectionType);
      BindingPair limitBinding = PortRowsProvider.findCircuit(table, rowIndex, PortAllocationModel.limitKey);
      if(typeBinding != null && limitBinding != null)
      {
        table.getValueAt(rowIndex, limitBinding.range);
        // isFirst becomes true once the first match has been filled in, so this branch takes every
        // later match.
        if(isFirst)
        {
          // Indices are boxed so that releaseUnusedSlots can find them with contains.
          unusedRows.add(PositionMap.boxInt(rowIndex));
        }
        else
        {
          table.setValueAt(rowIndex, limitBinding.range, new IntRange(i, (i + activeRows) - 1));
          table.setValueAt(rowIndex, typeBinding.range, new IntRange(1, activeRows));
          isFirst = true;
        }
      }
    }

    return activeRows;
  }

  private void releaseUnusedSlots(List unusedRows)
  {
    BindingPair sizeBinding;
    // Goes from the last row down, so removing a row never shifts a row not yet visited. The
    // collected indices also stay valid because they were recorded before any removal.
    for(int i = table.getRowCount() - 1; i >= 0; i--)
    {
      sizeBinding = PortRowsProvider.findCircuit(table, i, PortAllocationModel.sizeKey);
      // Remove the rows that have a size binding or were collected as unused
      if(sizeBinding != null || unusedRows.contains(PositionMap.boxInt(i)))
      {
        table.removeRow(i);
      }
    }
  }

  /**
   * Rebuilds the circuit rows for the given number of circuits
   * @param o BigCount with the number of circuits
   */
  public final void inverse(Object o)
  {
    // o must be a BigCount, otherwise the cast throws.
    DecimalValue count = (DecimalValue)o;
    CircuitSlotOperation self = this;
    int circuitCount = count.intValue();
    // Collect the current circuit names by slot position
    CircuitSlotOperation owner = this;
    // A TreeMap keyed by position makes values() come out in ascending slot order. A position seen
    // in two rows keeps the name from the later row.
    Map map = new TreeMap();
    for(int rowIndex = 0; rowIndex < owner.table.getRowCount(); rowIndex++)
    {
      // Skip rows without a size binding
      BindingPair sizeBinding = PortRowsProvider.findCircuit(owner.table, rowIndex, PortAllocationModel.sizeKey);
      if(sizeBinding == null)
      {
        continue;
      }
      IntRange range = (IntRange)owner.table.getValueAt(rowIndex, sizeBinding.range);
      CircuitName names = (CircuitName)owner.table.getValueAt(rowIndex, ChannelModel2.nameKey);
      // For each position, remember the name of the circuit
      int j = 0;
      // j restarts at 0 for each row, so names are read from each row's own list by offset.
      for(int position = range.getMin(); position <= range.getMax(); position++)
      {
        map.put(PositionMap.boxInt(position), names.getCircuitName(j));
        j++;
      }

    }
    // Take the known names in slot order and name the remaining circuits
    List list = new ArrayList();
    Iterator iterator = map.values().iterator();
    // Known names beyond circuitCount are dropped and missing ones are generated. Example: 2 known
    // names with a count of 4 give A, B, "Unnamed circuit 3", "Unnamed circuit 4".
    for(int j = 0; j < circuitCount; j++)
      if(iterator.hasNext())
        list.add(iterator.next());
      else
        list.add((new StringBuffer()).append("Unnamed circuit ").append(j + 1).toString());
    CircuitName circuitList;
    circuitList = new CircuitName("", list);
    // The slots of the circuit rows start after the named circuits
    int j = circuitList.getCircuitNames().size() + 1;
    List unusedRows = new ArrayList();
    // Two port types, indices 0 and 1. Each one starts where the previous one ended.
    for(int typeIndex = 0; typeIndex < 2; typeIndex++)
    {
      j += self.assignCircuitSlots(j, PortType.fromIndex(typeIndex), unusedRows);
    }

    // Runs only after both types are assigned, because the collected row indices refer to the
    // table before any removal.
    self.releaseUnusedSlots(unusedRows);
    // Append a row holding all of the circuits
    if(count.intValue() != 0)
    {
      // Read before addRow, so this is the index of the new row.
      int rowIndex = self.table.getRowCount();
      self.table.addBlankRow();
      IntRange size = new IntRange(1, circuitList.getCircuitNames().size());
      // The same results set collects the output of both resolveConnection calls.
      VcSet results = new VcSet();
      CircuitConnectable sizeEndpoint = (CircuitConnectable)((PortResolver)self.sizeSource.get()).resolveConnection(PortAllocationModel.sizeKey, PortDirection.primary, PortType.defaultType, 1, results)._x;
      CircuitConnectable limitEndpoint = (CircuitConnectable)((PortResolver)self.sizeSource.get()).resolveConnection(PortAllocationModel.limitKey, PortDirection.primary, PortType.defaultType, 1, results)._x;
      self.table.setValueAt(rowIndex, ChannelModel2.nameKey, circuitList);
      self.table.setValueAt(rowIndex, ChannelModel2.portPairs[0].connectable, sizeEndpoint);
      self.table.setValueAt(rowIndex, ChannelModel2.portPairs[0].range, size);
      self.table.setValueAt(rowIndex, ChannelModel2.portPairs[1].connectable, limitEndpoint);
      self.table.setValueAt(rowIndex, ChannelModel2.portPairs[1].range, size);
      self.table.setValueAt(rowIndex, ChannelModel2.disabledKey, ConnectionRules.build(limitEndpoint, sizeEndpoint, (CircuitType)self.nameSource.get()));
      self.table.setValueAt(rowIndex, ChannelModel2.validKey, new VcSet());
    }
  }

  /**
   *
   * @return BigCount
   */
  public final Object operate()
  {
    // Sums the size ranges of rows that have both a size and a limit binding. Example: ranges 1..3
    // and 1..2 give BigCount 5.
    CircuitSlotOperation self = this;
    int i = 0;
    // Sum the sizes of the rows that have both a size and a limit binding
    for(int rowIndex = 0; rowIndex < self.table.getRowCount(); rowIndex++)
    {
      BindingPair sizeBinding = PortRowsProvider.findCircuit(self.table, rowIndex, PortAllocationModel.sizeKey);
      BindingPair limitBinding;
      if((limitBinding = PortRowsProvider.findCircuit(self.table, rowIndex, PortAllocationModel.limitKey)) == null || sizeBinding == null)
      {
        continue;
      }
      IntRange range = (IntRange)self.table.getValueAt(rowIndex, sizeBinding.range);
      i += range.getSize();
    }

    // The result is the total number of slots
    return new DecimalValue(i);
  }

  public final Accessor[] getOperands()
  {
    CircuitSlotOperation self = this;
    return operands;
  }

}
