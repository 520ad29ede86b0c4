package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table model of slot rows.
 */
public final class BitTableModel implements RowSource {
    /**
     * Rate column key.
     */
    public static final ColumnKey rateKey =
            new SimpleColumnKey(false);
    /**
     * Gain column key.
     */
    public static final ColumnKey gainKey =
            new SimpleColumnKey(false);
    /**
     * Low band table.
     */
    private static final byte[][] lowRateTable = {
            {7, 3, 1, 5, 1, 1, 1},
            {7, 3, 1, 5, 1, 1, 2},
            {7, 3, 1, 5, 1, 1, 3},
            {7, 3, 1, 5, 1, 1, 4},
            {7, 3, 1, 5, 1, 1, 5},
            {7, 3, 1, 5, 1, 1, 6}
    };
    /**
     * High band table.
     */
    private static final byte[][] highRateTable =
            {
                    {7, 4, 1, 5, 1, 1, 1},
                    {7, 4, 1, 5, 1, 1, 2},
                    {7, 4, 1, 5, 1, 1, 3},
                    {7, 4, 1, 5, 1, 1, 4},
                    {7, 4, 1, 5, 1, 1, 5},
                    {7, 4, 1, 5, 1, 1, 6}
            };
    /**
     * Low band row identifiers.
     */
    static final byte[][] lowRateTableExt = {
            {7, 3, 1, 5, 1, 1, 1, 0},
            {7, 3, 1, 5, 1, 1, 2, 0},
            {7, 3, 1, 5, 1, 1, 3, 0},
            {7, 3, 1, 5, 1, 1, 4, 0},
            {7, 3, 1, 5, 1, 1, 5, 0},
            {7, 3, 1, 5, 1, 1, 6, 0}
    };
    /**
     * High band row identifiers.
     */
    static final byte[][] highRateTableExt = {
            {7, 4, 1, 5, 1, 1, 1, 0},
            {7, 4, 1, 5, 1, 1, 2, 0},
            {7, 4, 1, 5, 1, 1, 3, 0},
            {7, 4, 1, 5, 1, 1, 4, 0},
            {7, 4, 1, 5, 1, 1, 5, 0},
            {7, 4, 1, 5, 1, 1, 6, 0}
    };
    /**
     * Selected mode.
     */
    final Accessor sourceRef;
    /**
     * Table of row value accessors.
     */
    final List rows = new ArrayList();
    /**
     * Owner providing the row accessors.
     */
    final Owner provider;
    /**
     * Context node.
     */
    final HierarchyNode context;
    /**
     * Listener group bound to the selected mode.
     */
    final PublishedPair listeners = new PublishedPair();
    /**
     * Tracker of the row accessors.
     */
    final ChangeTracker events = new ChangeTracker();

    /**
     * Construct a bit table model.
     *
     * @param provider  owner providing the row accessors
     * @param context   context node
     * @param sourceRef the currently selected mode object
     */
    public BitTableModel(final Owner provider,
                         final HierarchyNode context,
                         final Accessor sourceRef) {
        this.provider = provider;
        this.context = context;
        this.sourceRef = sourceRef;
        // The listener group follows the selected mode with a ClearTask for this model. isReady,
        // getState and isActive all report on this group.
        listeners.bind(this.sourceRef,
                new ClearTask(this));
    }

    /**
     * Get the table column keys.
     *
     * @return column keys
     */
    public final ColumnKey[] getColumns() {
        // Rows built by loadRows hold exactly these four keys.
        return new ColumnKey[]{
                Attributes2.SLOT_STATUS,
                Attributes2.SLOT_CONFIG,
                rateKey,
                gainKey};
    }

    /**
     * Get the value in the given row and column.
     *
     * @param row    row index
     * @param colKey column key
     * @return selected value
     */
    public final Object getValue(int row, ColumnKey colKey) {
        // row must be below rowCount, and colKey must be one of getColumnKeys. Any other key finds
        // no accessor and throws NullPointerException.
        final Map selectedRow = (Map) rows.get(row);
        return ((Accessor) selectedRow.get(colKey)).getValue();
    }

    /**
     * Assign a value to the given row and column.
     *
     * @param row    row index
     * @param colKey column key
     * @param value  value to be assigned
     * @return true if the value could be applied
     */
    public final boolean setValue(int row, ColumnKey colKey, Object value) {
        final Map selectedRow = (Map) rows.get(row);
        return ((Accessor) selectedRow.get(colKey)).setValue(value);
    }

    /**
     * Get the number of rows in the table.
     *
     * @return number of rows
     */
    public final int getRowCount() {
        return rows.size();
    }

    /**
     * Check if the model is ready.
     *
     * @return if the model is ready
     */
    public final boolean hasOutput() {
        return listeners.isReady();
    }

    /**
     * Check if a save is needed.
     *
     * @return if a save is needed
     */
    public final boolean isLocal() {
        return events != null && events.hasChanges();
    }

    /**
     * Get the selection state.
     *
     * @return selection state
     */
    public final Selection getTarget() {
        return listeners.getErrors();
    }

    /**
     * Add a listener to the table model.
     *
     * @param listener added listener
     */
    public final void addListener(final Callback listener) {
        listeners.addListener(listener);
    }

    /**
     * Remove a listener from the table model.
     *
     * @param listener removed listener
     */
    public final void removeListener(final Callback listener) {
        listeners.removeListener(listener);
    }

    /**
     * Check if the listener group is active.
     *
     * @return if the listener group is active
     */
    public final boolean isActive() {
        return listeners.isActive();
    }

    /**
     * Get the table for the mode.
     *
     * @return table specified by the mode.
     */
    public final byte[][] getTableForMode() {
        // The selected mode value must be a GroupKind. It picks the seven-column tables, while
        // loadRows uses the eight-column tables of the same band.
        final GroupKind groupKind = (GroupKind)
                sourceRef.getValue();
        return groupKind.isHighBand()
                ? highRateTable
                : lowRateTable;
    }

    /**
     * Fill the rows of the model for the current mode.
     *
     * @param model model to fill
     */
    static void loadRows(final BitTableModel model) {
        // Rows are appended without clearing the list first. Each row of the band table becomes
        // one model row, in table order.
        final byte[][] table = ((GroupKind) model.sourceRef.getValue()).isHighBand()
                ? highRateTableExt
                : lowRateTableExt;
        for (int index = 0; index < table.length; index++) {
            final byte[] rowId = table[index];
            final int rate = index + 1;
            // The row identifier becomes the index of both the status request and the config
            // request.
            final Accessor status = model.provider.lookup(ServiceRequest.create(
                    model.context, Attributes2.SLOT_STATUS, new VersionNumber(rowId)));
            final Accessor config = model.provider.lookup(ServiceRequest.create(
                    model.context, Attributes2.SLOT_CONFIG, new VersionNumber(rowId)));
            // Tracking both accessors lets hasPending report edits to either column.
            model.events.track(status);
            model.events.track(config);
            final Map row = new HashMap();
            row.put(Attributes2.SLOT_STATUS, status);
            row.put(Attributes2.SLOT_CONFIG, config);
            // Rate counts rows from 1 and gain runs the other way. Row 0 has rate 1 and gain 6;
            // row 5 has rate 6 and gain 1.
            row.put(rateKey, new ConstantValue(rate));
            row.put(gainKey, new ConstantValue(7 - rate));
            model.rows.add(row);
        }
    }
}
