/*
 * Merges runs of adjacent selected table rows that share a connectable and have contiguous ranges
 * into the first row of each run, and deletes the other rows. collectGroups finds the runs.
 * mergeLinks widens the first row's primary and secondary ranges and gathers all circuit names
 * into it between Manager.enter and exit. hasGroups tells whether any run exists. The instance
 * form separately evaluates a port count from a protection manager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.VcSet;

public class LinkGroupMerger implements Evaluator {
    private ProtectionManager owner;
    private TerminalModel connector;
    private Accessor countSource;
    private Accessor portSource;

    LinkGroupMerger(ProtectionManager owner, TerminalModel connector, Accessor countSource, Accessor portSource) {
        this.owner = owner;
        this.connector = connector;
        this.countSource = countSource;
        this.portSource = portSource;
    }

    /**
     * Yields half the TDM port count, rounded down by integer division, only when the connector is
     * hot standby non-protected and the count source holds SECONDARY_UNIT; otherwise it yields
     * zero. For example, 9 TDM ports give 4.
     */
    public final Object evaluate(Accessor args[]) {
        LinkGroupMerger merger = this;
        if(CircuitMatcher.isHotStandbyNonProtected(((ProtectionManager) (merger.owner)), merger.connector)) {
            if(merger.countSource.getValue() == UnitExpansionMode.SECONDARY_UNIT) return new DecimalValue(((TypeSizeMap)merger.portSource.getValue()).getPortCount(MediaKind.tdm) / 2);
        }
        return DecimalValue.ZERO;
    }

    public LinkGroupMerger() {

    }

    public static void mergeLinks(RowSource rows, MonitorSettings settings, int[] indices) {
        // Manager.exit runs in finally, so it pairs with enter even when a row update throws.
        Manager.enter();
        try {
            List groups = collectGroups(rows, indices);
            MonitorSettings target = settings;
            SortedSet removed = new TreeSet();
            for (List group : (List<List>) groups) {
                Record first = (Record) group.get(0);
                Record last = (Record) group.get(group.size() - 1);
                int rowId = ((Integer) first.get(PropertyKeys.ROW_ID)).intValue();
                IndexedTable table = new IndexedTable(target, rowId);
                ConnectionPort connection = (ConnectionPort) first.get(PropertyKeys.CONNECTION);
                int bindingIndex = ColumnBindings.indexFor(table, connection.getConnectable().getKind());
                BindingPair secondary = ColumnBindings.BINDINGS[bindingIndex];
                BindingPair primary = ColumnBindings.primaryFor(bindingIndex);
                // The merged primary range runs from the first row's minimum to the last row's
                // maximum; for example, rows with 1-4 and 5-8 become 1-8.
                IntRange range = new IntRange(((RangeModel) first.get(PropertyKeys.PRIMARY_RANGE)).getMin(), ((RangeModel) last.get(PropertyKeys.PRIMARY_RANGE)).getMax());
                target.setValueAt(rowId, primary.range, range);
                // When the primary and secondary bindings hold the same connectable, the secondary
                // range reuses the merged primary range; otherwise it spans the first and last
                // rows' own secondary ranges.
                if(!((CircuitConnectable) table.getValueAt(primary.connectable)).equals(table.getValueAt(secondary.connectable)))
                    target.setValueAt(rowId, secondary.range, new IntRange(((RangeModel) first.get(PropertyKeys.SECONDARY_RANGE)).getMin(), ((RangeModel) last.get(PropertyKeys.SECONDARY_RANGE)).getMax()));
                else
                    target.setValueAt(rowId, secondary.range, range);
                recordGroup(target, removed, group, first, rowId);
            }
            // Row ids are stored negated in a sorted set, so iterating it removes rows in
            // descending id order.
            for (Integer removedId : (SortedSet<Integer>) removed)
                target.removeRow(-removedId.intValue());
        } finally {
            Manager.exit();
        }

    }

    /**
     * Collects circuit names from every row of the group in row order and marks each row for
     * removal, then unmarks the kept first row. The merged circuit name keeps the first row's
     * name.
     */
    private static void recordGroup(MonitorSettings settings, SortedSet removed, List group, Record first, int rowId) {
        List circuitNames = new ArrayList();
        for (Record record : (List<Record>) group) {
            circuitNames.addAll(((CircuitName) record.get(PropertyKeys.CIRCUIT_GROUP)).getCircuitNames());
            removed.add(Boxing.boxInt(-((Integer) record.get(PropertyKeys.ROW_ID)).intValue()));
        }

        removed.remove(Boxing.boxInt(-rowId));
        CircuitName merged = new CircuitName(((CircuitName) first.get(PropertyKeys.CIRCUIT_GROUP)).getName(), circuitNames);
        settings.setValueAt(rowId, ColumnBindings.CIRCUIT_COLUMN, merged);
    }

    /**
     * Indices outside the table are dropped and duplicates collapse in the sorted set, so rows are
     * visited once in ascending order. A row without a row id, with a nonempty row state, or not
     * connected ends the current run and is left out itself.
     */
    private static List collectGroups(RowSource rows, int[] indices) {
        ArrayList groups = new ArrayList();
        List current = new ArrayList();
        TreeSet selected = new TreeSet();
        for(int k = 0; k < indices.length; k++) {
            int index = indices[k];
            int rowCount = rows.getRowCount();
            if(index >= 0 && index < rowCount)
                selected.add(Boxing.boxInt(index));
        }

        for (Integer index : (TreeSet<Integer>) selected) {
            Record record = Record.getRow(rows, index);
            if(record.get(PropertyKeys.ROW_ID) == null || !((VcSet) record.get(PropertyKeys.ROW_STATE)).isEmpty() || ((ConnectionPort) record.get(PropertyKeys.CONNECTION)).isNotConnected()) {
                current = closeGroup(groups, current);
                continue;
            }
            if(current.isEmpty()) {
                current.add(record);
                continue;
            }
            Record previous = (Record) current.get(current.size() - 1);
            // a row continues the group only if it shares the connectable and both ranges follow the previous row
            if(!((ConnectionPort) previous.get(PropertyKeys.CONNECTION)).getConnectable().equals(((ConnectionPort) record.get(PropertyKeys.CONNECTION)).getConnectable()) ? true : !((RangeModel) previous.get(PropertyKeys.SECONDARY_RANGE)).follows((RangeModel) record.get(PropertyKeys.SECONDARY_RANGE)) ? true : !((RangeModel) previous.get(PropertyKeys.PRIMARY_RANGE)).follows((RangeModel) record.get(PropertyKeys.PRIMARY_RANGE)))
                current = closeGroup(groups, current);
            // A row that breaks the run starts a new one, since it is added after the old run is
            // closed.
            current.add(record);
        }

        closeGroup(groups, current);
        return groups;
    }

    /**
     * Only runs of two or more rows are kept, since a single row has nothing to merge; the caller
     * continues with a new empty run.
     */
    private static List closeGroup(List groups, List current) {
        if(current.size() > 1)
            groups.add(current);
        return new ArrayList();
    }

    /**
     * Any throwable raised while collecting yields false.
     */
    public static boolean hasGroups(RowSource rows, int[] indices) {
        try {
            boolean found = ((collectGroups(rows, indices)).size() > 0);
            return found;
        }
        catch(Throwable throwable) { }
        return false;
    }
}
