/*
 * Table spec whose rows come from a list of Accessors, each yielding an Identifiable. create
 * builds the standard instance with one merged source and wraps it in a CombinedTable. getRows
 * emits a record only for protected items, keyed by the four columns that getColumns lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RowModel implements TableSpec {

   public static final ColumnKey ID = new SimpleColumnKey(
                                         false);

   /**
    * NAME is also exposed as PROBLEM, and ID as STATUS and trueValue, so those aliases address the
    * same map entries.
    */
   public static final ColumnKey NAME = new SimpleColumnKey(
                                           false);

   /** The action a problem's link fires (its id). */
   public static final ColumnKey STATUS = ID, trueValue = ID;

   /** The problem's text. */
   public static final ColumnKey PROBLEM = NAME;

   private final List items;

   private RowModel(List items) {
      this.items = items;
   }

   public final ColumnKey[] getColumns() {
      return (new ColumnKey[] {
                 StandardColumns.LOCATION,
                 NAME, ID,
                 StandardColumns.DESCRIPTION });
   }

   /**
    * Returns the sources themselves as an array, cast to ChangeNotifier.
    */
   public final ChangeNotifier[] getSorters() {
      return (ChangeNotifier[]) items.toArray(new ChangeNotifier[0]);
   }

   public final List getRows() {
      List result = new ArrayList();
      Iterator it = items.iterator();
      // The loop runs until the iterator is exhausted; an empty source list gives an empty row
      // list.
      do {
         if (!it.hasNext())
            break;
         Accessor node = (Accessor) it.next();
         Identifiable item = (Identifiable) node.get();
         // Items that are not protected produce no row at all.
         if (item.isProtected()) {
            Map values = new HashMap();
            values.put(StandardColumns.LOCATION,
                       item.getLocation());
            values.put(ID,
                       item.getId());
            values.put(NAME,
                       item.getName());
            String description = item.getDescription();
            values.put(StandardColumns.DESCRIPTION,
                       description);
            result.add(new Record(values));
         }
      } while (true);
      return result;
   }

   public final List filter(List source) {
      return null;
   }

   public final Integer getLimit() {
      return null;
   }

   /**
    * Nests a Field2 of port-count, negated main-allocation and constant-false accessors inside a
    * second Field2 with the circuit-table and validity rules; the resulting single-source RowModel
    * is wrapped in a CombinedTable.
    */
   public static RowSource create(Scope scope) {
      Accessor state = new Field2(
                             TerminalModel.forPortCount(scope),
                             BooleanNegator.negate(PortAllocationModel.createMain(scope)),
                             ConstantValue.FALSE);
      List mergeSources = new ArrayList();
      mergeSources.add(new Field2(
                          state,
                          CircuitTableValidator.create(scope),
                          ValidityRule.create(scope)));
      return new CombinedTable(
                    new RowModel(mergeSources));
   }
}
