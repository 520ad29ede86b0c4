package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * For each connectable in the first operand, finds the integers from 1 to its maximum that do not appear in the table.
 */
public final class MissingCombinationsOperation implements Operation
  {
  private final Accessor maxIds;
  private final RowSource table;

  private final Accessor[] operands;

  public MissingCombinationsOperation(final Accessor operand, final RowSource rows)
    {
    maxIds = operand;
    table = rows;
    // The table is wrapped so that both inputs are reported as operands.
    operands = new Accessor [ ] { maxIds, new ValueWrapper(table) };
    }

  @Override
  public final void inverse(final Object newValue)
    {
    // not invertible
    }

  /**
   * Reads a table and collects the values that appear under each connectable.
   *
   * @param table The table to collect.
   * @return Map<CircuitConnectable, Set<Integer>>
   */
  private static Map collectSeenValues(final RowSource table)
    {
    Map map = new HashMap();

    // Every row and every port pair contribute. A connectable that shows up under several pairs
    // ends up with one merged set.
    for (int row = 0; row < table.rowCount(); row++)
      {
      for (BindingPair key : ChannelModel2.portPairs)
        {
        CircuitConnectable nattoi = (CircuitConnectable) table.getValue(row, key.connectable);
        IntRange range = (IntRange) table.getValue(row, key.range);

        Set set = (Set) map.get(nattoi);
        if (set == null)
          {
          set = new HashSet();
          map.put(nattoi, set);
          }
        // Every integer in the range is recorded as seen, not just its ends.
        set.addAll(range.enumerate());
        }
      }
    return map;
    }

  @Override
  public final Object operate()
    {
    Map  newItems     = new HashMap(); // <nattoi, Set<Integer>>
    Map  contextIds   = (Map) maxIds.getValue(); // Map<nattoi, Integer>
    Map  seenValues = collectSeenValues(table); // Map<nattoi, Set<Integer>>
    for (CircuitConnectable nattoi : (Set<CircuitConnectable>)contextIds.keySet())
      {
      final int maxPortId = ((Integer) contextIds.get(nattoi)).intValue();

      final Set set      = new HashSet(); // <Integer>
      final Set seen  = (Set) seenValues.get(nattoi); // Set<Integer>
      // Ids run from 1 to maxPortId inclusive. For example, max 4 with seen {2, 3} gives {1, 4}. A
      // max of 0 or less gives an empty set.
      for (int potentialId = 1; potentialId <= maxPortId; potentialId++)
        {
        // A connectable absent from the table has no seen set, so all its ids count as missing.
        if (seen == null || !seen.contains(Boxing.boxInt(potentialId)))
          {
          set.add(Boxing.boxInt(potentialId));
          }
        }
      // Every connectable in maxIds gets an entry, even when its set is empty.
      newItems.put(nattoi, set);
      }
    return newItems;
    }

  @Override
  public final OutputTarget [] getOperands()
    {
    return operands;
    }
  }
