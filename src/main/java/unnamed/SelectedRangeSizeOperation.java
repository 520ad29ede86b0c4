package unnamed;

final class SelectedRangeSizeOperation implements Evaluator {
    private RowSource table;

    SelectedRangeSizeOperation(RowSource table) {
        this.table = table;
    }

    /**
     * Sums the range sizes of the rows that isRowConnected accepts; with no rows, the result is zero.
     */
    public final Object evaluate(Accessor[] parameters) {
        int total = 0;
        for(int i = 0; i < table.getRowCount(); i++) {
            if (PropertyKeys.isRowConnected(table, i)) {
                total += ((RangeModel)table.getValueAt(i, PropertyKeys.FIRST_SLOT)).getRange().getSize();
            }
        }
        return new DecimalValue(total);
    }
}
