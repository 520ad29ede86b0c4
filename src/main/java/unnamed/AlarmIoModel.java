/*
 * Builds, from one unit's scope, the cable layout accessor, its option list and two relay tables
 * fetched under the unit's path plus ".INPUT" and ".OUTPUT". Each table wraps the fetched
 * RowSource in Rows, which adds a leading relay-number column and converts severity between the
 * stored integer level and Severity, passing every other call straight through. The inputs table
 * is also the primary tab source and the outputs table the secondary.
 */
package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.Severity;

/**
 * The alarm inputs and outputs of an auxiliary module, read and written through the session's
 * data service: the cable layout (one of the layouts the module names) and a table of the inputs
 * (context UNIT.INPUT) and of the outputs (UNIT.OUTPUT). Each table numbers its relays from 1,
 * and input severities are Severity levels (the terminal's X.733 level numbers).
 */
public final class AlarmIoModel implements TabSource {
    /**
     * Rows matches columns against SEVERITY_KEY by identity (==), so only this same constant
     * triggers the severity conversion.
     */
    public static final ColumnKey SEVERITY_KEY = Attributes2.ALARM_IO_SEVERITY;
    public static final ColumnKey ACTIVE_CONDITION_KEY = Attributes2.ALARM_IO_ACTIVE_CONDITION;
    public static final ColumnKey CURRENT_CONDITION_KEY = Attributes2.ALARM_IO_CURRENT_CONDITION;

    private final Accessor layout;
    private final IndexedSource layoutOptions;
    private final RowSource inputs;
    private final RowSource outputs;

    public AlarmIoModel(Owner owner, HierarchyNode unit) {
        Scope scope = new Scope(owner, unit);
        layout = scope.fetchAll(Attributes2.ALARM_IO_LAYOUT);
        layoutOptions = new FilteredItems(scope.fetchMany(Attributes2.ALARM_IO_LAYOUT_NAME), Attributes2.ALARM_IO_LAYOUT_NAME);
        String path = unit.getItem().getPath();
        // Inputs carry name, severity and both conditions; outputs have no severity column, and
        // each table's number column uses its own key.
        inputs = new Rows(scope.withBaseScope(ComponentContext.of(path + ".INPUT")).fetchMany(Attributes2.NAME,
            Attributes2.ALARM_IO_SEVERITY, Attributes2.ALARM_IO_ACTIVE_CONDITION,
            Attributes2.ALARM_IO_CURRENT_CONDITION), BitTableModel.rateKey);
        outputs = new Rows(scope.withBaseScope(ComponentContext.of(path + ".OUTPUT")).fetchMany(Attributes2.NAME,
            Attributes2.ALARM_IO_ACTIVE_CONDITION, Attributes2.ALARM_IO_CURRENT_CONDITION), BitTableModel.gainKey);
    }

    public IndexedSource getLayoutOptions() {
        return layoutOptions;
    }

    public Accessor getLayout() {
        return layout;
    }

    public RowSource getInputRows() {
        return inputs;
    }

    public RowSource getOutputRows() {
        return outputs;
    }

    public RowSource getPrimary() {
        return inputs;
    }

    public RowSource getSecondary() {
        return outputs;
    }

    /** A table of relays with their number (from 1) under numberKey and severities as Severity. */
    private static final class Rows implements RowSource {
        private final RowSource rows;
        private final ColumnKey numberKey;

        Rows(RowSource rows, ColumnKey numberKey) {
            this.rows = rows;
            this.numberKey = numberKey;
        }

        public ColumnKey[] getColumns() {
            ColumnKey[] columns = rows.getColumns();
            // The number column goes first, e.g. fetched [NAME, SEVERITY, ACTIVE, CURRENT] becomes
            // five columns with numberKey at index 0.
            ColumnKey[] all = new ColumnKey[columns.length + 1];
            all[0] = numberKey;
            System.arraycopy(columns, 0, all, 1, columns.length);
            return all;
        }

        public Object getValue(int row, ColumnKey column) {
            // Row indices are zero-based, so row 0 shows as relay 1.
            if (column == numberKey)
                return Integer.valueOf(row + 1);
            Object value = rows.getValue(row, column);
            // Only numeric values are converted, e.g. a stored 3 reads as Severity.fromLevel(3);
            // null or other values are returned unchanged.
            if (column == SEVERITY_KEY && value instanceof Number)
                return Severity.fromLevel(((Number) value).intValue());
            return value;
        }

        public boolean setValue(int row, ColumnKey column, Object value) {
            // The relay number is derived from the row index, so writes to it are refused with
            // false.
            if (column == numberKey)
                return false;
            // Finds which level from 1 to 6 maps to the given Severity and stores that integer; if
            // none of the six does, the Severity object itself falls through to the plain write.
            if (column == SEVERITY_KEY && value instanceof Severity)
                for (int level = 1; level <= 6; level++)
                    if (Severity.fromLevel(level) == value)
                        return rows.setValue(row, column, Integer.valueOf(level));
            return rows.setValue(row, column, value);
        }

        public int getRowCount() {
            return rows.getRowCount();
        }

        public boolean hasOutput() {
            return rows.hasOutput();
        }

        public boolean isLocal() {
            return rows.isLocal();
        }

        public Selection getTarget() {
            return rows.getTarget();
        }

        public void addListener(Callback listener) {
            rows.addListener(listener);
        }

        public void removeListener(Callback listener) {
            rows.removeListener(listener);
        }

        public boolean isActive() {
            return rows.isActive();
        }
    }
}
