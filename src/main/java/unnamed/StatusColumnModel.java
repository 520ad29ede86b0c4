/*
 * Table spec that wraps a row source and appends one extra column, keyed by falseConstant, holding
 * a readable label for each row's component context. Columns are fixed at construction as the
 * source columns plus that extra one at the end. getRows fills the label per record, filter writes
 * each row's position back into the source, and getSorters reports the row source and status
 * adapter as the change notifiers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StatusColumnModel implements TableSpec
{
   public static final ColumnKey falseConstant = new SimpleColumnKey(false);
   private final ComponentStatusModel adapter;
   private final RowSource rowSet;
   private final ColumnKey statusColumn;
   private ColumnKey[] columns;

   public StatusColumnModel(Scope context, RowSource rows, ColumnKey status) {
      super();
      adapter = ComponentStatusModel.create(context);
      rowSet = rows;
      statusColumn = status;
      List cols = new ArrayList(Arrays.asList(rowSet.getColumns()));
      cols.add(falseConstant);
      columns = (ColumnKey[])cols.toArray(new ColumnKey[0]);
   }


   public ColumnKey[] getColumns() {
      return columns;
   }

   public ChangeNotifier[] getSorters() {
      return new ChangeNotifier[] {rowSet, adapter};
   }

   public List getRows() {
      List rows = new ArrayList();
      for (Record r:(List<Record>)Record.getRows(rowSet)) {
         // Every record must hold a component context under the status column, since it is cast
         // and dereferenced without a check.
         wmt.common.framework.ComponentContext ctx = (wmt.common.framework.ComponentContext)r.get(statusColumn);
         String label;
         if (ctx.isTerminal()) {
            label = "Terminal";
         } else if (ctx.isOdu()) {
            // An ODU context is labelled with its index, for example "ODU 3".
            label = new StringBuffer().append("ODU ").append(ctx.getOduIndex()).toString();
         } else {
            label = ctx.getLabel();
            try {
               // The context's own label is the default and is replaced by the resolved model's id
               // only when resolving succeeds.
               label = adapter.resolve(ctx).createModel().getId();
            } catch (Exception e) {
               // keep the plain label when the component cannot be resolved
            }
         }
         rows.add(r.set(falseConstant, label));
      }
      return rows;
   }

   public List filter(List rows) {
      // Each row's position in the given list is recorded against the row source, and the same
      // list is returned.
      for (int i=0; i<rows.size(); i++) {
         ((Record)rows.get(i)).setRow(rowSet, i);
      }
      return rows;
   }

   public Integer getLimit() {
      return null;
   }
}
