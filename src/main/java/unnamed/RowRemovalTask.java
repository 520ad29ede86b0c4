/*
 * Removes every row of the channel model table whose two connectable columns hold the two given
 * endpoints, in either order. The table is fetched once at construction, and getEntries reports it
 * as the single output target. run first collects the indexes of all matching rows, then removes
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RowRemovalTask implements RunnableEntrySource {
   private final CircuitConnectable[] endpoints;
   private MonitorSettings table;

   public RowRemovalTask(final Scope scope,
                         final CircuitConnectable endpoint1,
                         final CircuitConnectable endpoint2) {
      this.endpoints=new CircuitConnectable[] { endpoint1, endpoint2 };
      this.table=ChannelModel2.getOrCreate(scope);
   }

   public final OutputTarget[] getEntries() {
      return new OutputTarget[] { table };
   }

   public final void run() {
      final MonitorSettings matrix=table;
      final CircuitConnectable[] endpts;
      endpts=endpoints;
      final List<Integer> rowsToDelete=new ArrayList<Integer>();
      for (int i=0; i < matrix.getRowCount(); i++) {
         if (matchesPair(i, matrix, endpts))
            rowsToDelete.add(Boxing.boxInt(i));
      }

      // Removes from the highest index down, so removals never shift rows still to be removed.
      // With matches at 1 and 3, row 3 goes first and then row 1; going upward would instead
      // delete what was row 4.
      for (int i=rowsToDelete.size()-1; i >= 0; i--) {
         final int row=rowsToDelete.get(i).intValue();
         table.removeRow(row);
      }
   }

   /**
    * Pass 0 compares column i with endpoints[i]; pass 1 compares column i with endpoints[(1+i)%2],
    * the swapped pair. Either pass matching is enough, and equals is called on the cell's value.
    */
   private static boolean matchesPair(final int row,
                                      final MonitorSettings table,
                                      final CircuitConnectable[] endpoints) {
      int index;
      for (index=0; index < 2; index++) {
         boolean matched=true;
         for (int i=0; i < 2; i++) {
            final CircuitConnectable connectable;
            connectable=(CircuitConnectable)table.getValue(row,
               CircuitModel.connectorSpecs[i].connectable);
            final CircuitConnectable expected
               =endpoints[(index+i) % 2];
            matched=matched && connectable.equals(expected);
         }
         if (matched)
            return true;
      }
      return false;
   }
}
