/*
 * Converts between the rows of a MonitorSettings table and a pair of connection ports. operate
 * reads every row and resolves its two context columns through the model's PortResolver into
 * display ports. It stores the connector port of the last row in stateHolder and returns that port
 * paired with the list of second-column ports. inverse takes such a pair back, restores
 * stateHolder and rewrites the table so that it holds exactly one row per listed port.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

final class RowSyncOperation
        implements Operation
{
    private final Accessor stateHolder;
    private final Accessor modelSource;
    private final MonitorSettings rows;
    private final Accessor displaySource;

    private RowSyncOperation(
            final Accessor stateHolder,
            final Accessor modelSource,
            final MonitorSettings rows,
            final Accessor displaySource,
            final byte marker) {
        this.stateHolder = stateHolder;
        this.modelSource = modelSource;
        this.rows = rows;
        this.displaySource = displaySource;
    }

    /**
     * Lists the table and the three accessors this operation reads or writes, in a new array on
     * each call.
     */
    public final OutputTarget[] getOperands() {
        RowSyncOperation operation = this;
        OutputTarget[] operands = new OutputTarget[]{
                operation.rows,
                operation.displaySource,
                operation.modelSource,
                operation.stateHolder};

        return operands;
    }

    /**
     * Reads the context stored under mapping.contextKey in the record, resolves it through the model's
     * PortResolver and wraps it with the display map.
     */
    private ConnectionPort createDisplayValue( final Record rec,
                                               final ContextMapping mapping) {
        Accessor modelSource = this.modelSource;
        PortResolver resolver = (PortResolver) modelSource.get();
        ComponentContext context = (ComponentContext) rec.get(mapping.contextKey);
        CircuitConnectable connectable = resolver.findConnectable(context, PortDirection.DEFAULT, PortType.DEFAULT);
        Accessor displaySource = this.displaySource;
        Map map = (Map) displaySource.get();
        return ConnectionPort.makeDisplay(map, connectable);
    }


    /**
     * Expects the pair built by operate: _x is the connector port and _y a List of ConnectionPort.
     * Each row is rebuilt as a path from the connector to one port. For example, 5 existing rows
     * and 3 ports overwrite rows 0 to 2 and remove rows 4 and 3, while 7 ports overwrite all 5
     * rows and append 2.
     */
    public final void inverse( final Object stateObj) {
        Pair state = (Pair) stateObj;
        RowSyncOperation operation = this;
        Accessor stateHolder = operation.stateHolder;
        Object value = state._x;
        stateHolder.set(value);

        int count = operation.rows.getRowCount();
        int rowIndex = 0;

        for (ConnectionPort port : (List<ConnectionPort>) state._y) {

            Record record = ContextDefinitions.createPath((ConnectionPort) state._x, port, PortDirection.DEFAULT, "", 1);

            if (rowIndex < count) {
                record.setRow(
                        operation.rows,
                        rowIndex);
            } else {
                operation.rows.addRow(
                        record);
            }
            rowIndex++;
        }

        // drop rows left over from before
        for (int i = count - 1; i >= rowIndex; i--) {
            operation.rows.removeRow(
                    i);
        }
    }

    /**
     * With no rows, the connector stays whatever stateHolder already held and the list is empty.
     * Otherwise each row overwrites the connector, so only the last row's value is kept.
     */
    public final Object operate() {
        RowSyncOperation operation = this;
        List<ConnectionPort> result = new ArrayList<>();

        ConnectionPort connector = (ConnectionPort) stateHolder.get();

        int count = operation.rows.getRowCount();

        for (int rowIndex = 0; rowIndex < count; rowIndex++) {
            Record record = new Record(
                    operation.rows,
                    rowIndex);
            // Mapping 0 supplies the connector; mapping 1 supplies the per-row port collected into
            // the result.
            connector = operation.createDisplayValue(
                    record,
                    ContextDefinitions.CONTEXT_MAPPINGS[0]);

            result.add(
                    operation.createDisplayValue(
                            record,
                            ContextDefinitions.CONTEXT_MAPPINGS[1]));
        }

        Accessor holder = operation.stateHolder;
        Object first = connector;
        // Writing stateHolder here means operate and inverse both leave it equal to the pair's
        // first element.
        holder.set(
                first);

        return Pair.create(
                connector,
                result);
    }

    /**
     * Forwards to the private constructor with a marker of 0.
     */
    RowSyncOperation(
            final Accessor stateHolder,
            final Accessor modelSource,
            final MonitorSettings rows,
            final Accessor displaySource) {
        this(
                stateHolder,
                modelSource,
                rows,
                displaySource,
                (byte) 0);
    }
}
