/*
 * Table spec that turns the channel model's circuits into one record per circuit name and writes
 * reordered names back. getRows walks each model row, finds its size and limit port pairs, and
 * numbers that row's names consecutively from the minimum of each pair's range; the records are
 * then sorted with an IntegerFieldComparator. filter goes the other way: for each row it takes the
 * names at the list positions given by the size range and stores them as the row's circuit names.
 * create wraps a new instance in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PortRowsProvider implements TableSpec {
    /**
     * The flag passed to SimpleColumnKey is true only for the name column.
     */
    public static final ColumnKey nameColumn = new SimpleColumnKey(true);
    public static final ColumnKey portColumn = new SimpleColumnKey(false);
    /**
     * Holds the first port number as a boxed int, next to its text form in portColumn.
     */
    static final ColumnKey valueColumn = new SimpleColumnKey(false);
    public static final ColumnKey typeColumn = new SimpleColumnKey(false);
    // Other names the TDM tributary panel uses for the columns and create.
    public static final ColumnKey NAME = nameColumn;
    public static final ColumnKey TRIBUTARY_PORT = portColumn;
    public static final ColumnKey RADIO_PORT = typeColumn;
    private final MonitorSettings circuit;

    private PortRowsProvider(MonitorSettings circuit) {
        this.circuit = circuit;
    }

    public static RowSource create(Scope scope) {
        return new CombinedTable(new PortRowsProvider(ChannelModel2.getOrCreate(scope)));
    }

    public final ColumnKey[] getColumns() {
        return new ColumnKey[] {
            nameColumn, portColumn, valueColumn, typeColumn
        };
    }

    public final ChangeNotifier[] getSorters() {
        // The channel model is the only change source listed.
        return new ChangeNotifier[] {
            circuit
        };
    }

    public final List getRows() {
        ArrayList arraylist = new ArrayList();

        int i;
        for(i = 0; i < circuit.getRowCount(); i++) {
            BindingPair bindingpair = findCircuit(circuit, i, PortAllocationModel.sizeKey);

            BindingPair limitPair;
            // Rows that lack either the size pair or the limit pair are skipped.
            if ((limitPair = findCircuit(circuit, i, PortAllocationModel.limitKey)) == null || bindingpair == null) {
                continue;
            }

            CircuitName circuits = (CircuitName)circuit.getValueAt(i, ChannelModel2.circuitsKey);
            IntRange range = (IntRange)circuit.getValueAt(i, bindingpair.range);
            int firstPort = range.getMin();
            IntRange limitRange = (IntRange)circuit.getValueAt(i, limitPair.range);
            int secondPort = limitRange.getMin();
            // Example: with a size range minimum of 3, a limit range minimum of 10 and the names A
            // and B, the records get Port 3 with Port 10 and Port 4 with Port 11.
            Iterator names = circuits.getCircuitNames().iterator();
            while(names.hasNext()) {
                String s = (String)names.next();
                HashMap map = new HashMap();
                map.put(nameColumn, s);
                map.put(portColumn, new StringBuffer().append("Port ").append(firstPort).toString());
                map.put(valueColumn, Boxing.boxInt(firstPort));
                map.put(typeColumn, new StringBuffer().append("Port ").append(secondPort).toString());
                Record record = new Record(map);
                arraylist.add(record);
                firstPort++;
                secondPort++;
            }

        }

        arraylist.toArray(new Record[0]);
        Collections.sort(arraylist, new IntegerFieldComparator(this));
        return arraylist;
    }

    static BindingPair findCircuit(RowSource rows, int index, wmt.common.framework.ComponentContext context) {
        return findCircuitMatching(rows, index, context, null);
    }

    /**
     * Returns the first port pair whose connection has the given context and, when name is
     * non-null, also the matching name. Returns null if none matches.
     */
    static BindingPair findCircuitMatching(RowSource rows, int index, wmt.common.framework.ComponentContext context, PortType name) {
        // Pairs are tried in the order of ChannelModel2.portPairs. Contexts are compared with ==,
        // so the same context object must be passed.
        int size = ChannelModel2.portPairs.length;
        for(int i = 0; i < size; i++) {
            BindingPair bindingpair = ChannelModel2.portPairs[i];
            CircuitConnectable circuitconnectable;
            // Each pair's connectable value in the row is cast to CircuitConnectable.
            if ((circuitconnectable = (CircuitConnectable)rows.getValueAt(index, bindingpair.connectable)).getContextId() == context && (name == null || circuitconnectable.getName().equals(name))) {
                return bindingpair;
            }
        }
        return null;
    }

    public final List filter(List list) {
        for(int i = 0; i < circuit.getRowCount(); i++) {
            BindingPair bindingpair = findCircuit(circuit, i, PortAllocationModel.sizeKey);

            BindingPair limitPair;
            if ((limitPair = findCircuit(circuit, i, PortAllocationModel.limitKey)) == null || bindingpair == null) {
                continue;
            }

            IntRange rangemodel = (IntRange)circuit.getValueAt(i, bindingpair.range);
            ArrayList arraylist = new ArrayList();
            // List positions are one-based: a range of 2 to 4 reads list entries 1, 2 and 3 and
            // takes their names.
            for(int k = rangemodel.getMin(); k <= rangemodel.getMax(); k++) {
                arraylist.add(((Record)list.get(k - 1)).get(nameColumn));
            }

            // The names replace the row's circuits value, with an empty string as CircuitName's
            // first argument.
            circuit.setValueAt(i, ChannelModel2.circuitsKey, new CircuitName("", arraylist));
        }

        return null;
    }

    public final Integer getLimit() {
        return null;
    }

    public static RowSource createRowSource(Scope scope) {
        return create(scope);
    }
}
