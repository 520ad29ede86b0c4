/*
 * Maps component contexts to remote services taken from a filtered service table. create reads the
 * SERVICE and SERVICE_NAME columns in the service-context scope, filters them with OperandFilter,
 * and wraps the table together with a ValueMapFunction in a CompositeValue. evaluate then turns
 * every row that passes the filter into one map entry.
 */
package unnamed;

import java.util.HashMap;

import wmt.common.framework.ComponentContext;

public class ValueMapFunction
        implements Evaluator
{
    private RowSource counter;

    ValueMapFunction(
            final RowSource counter) {
        this.counter = counter;
    }

    /**
     * Builds a new map on every call, keyed by ComponentContext.forIndex of the first part of each
     * row index. For example, a row index whose first part is 3 with service S yields forIndex(3)
     * mapped to S. Rows whose keys are equal overwrite one another, so the last such row wins.
     */
    public final Object evaluate( final Accessor[] accessor) {
        ValueMapFunction self = this;
        HashMap map = new HashMap();
        int count = self.counter
                          .getRowCount();

        for (int i = 0; i < count; i++) {
            RowSource counter = self.counter;
            ColumnKey  column = RowSource.ROW_INDEX;
            Object value = counter.getValueAt(
                    i,
                    column);
            VersionNumber number = (VersionNumber) value;
            int partValue = number.getPartValue(
                    0);

            ComponentContext context = ComponentContext.forIndex(
                    partValue);
            RowSource rowSource = self.counter;
            Object part = rowSource.getValueAt(
                    i,
                    Attributes2.SERVICE);
            RemoteService service = (RemoteService) part;
            map.put(
                    context,
                    service);
        }
        return map;
    }

    /**
     * With this constructor counter stays null, and evaluate would throw NullPointerException.
     */
    public ValueMapFunction() {}

    public static Accessor create(
            final Scope managingScope) {
        Scope context = managingScope.withBaseScope(
                ComponentContext.SERVICE_CONTEXT);
        ColumnInfo[] columns = new ColumnInfo[]{
                Attributes2.SERVICE,
                Attributes2.SERVICE_NAME};

        // Only rows accepted by OperandFilter reach evaluate: first part from 1 to 10, a non-empty
        // name and a service other than NONE.
        FilteredTable table = new FilteredTable(
                context.fetchMany(
                        columns),
                new OperandFilter());

        ValueMapFunction source = new ValueMapFunction(
                table

        );

        return new CompositeValue(
                source,
                table);
    }
}
