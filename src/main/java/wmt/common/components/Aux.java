package wmt.common.components;

/**
 * The cells of the PRBS test table: read live from its models, never written.
 */
final class Aux implements CellAccessor {
    private final PrbsTestModel model;

    Aux(PrbsTestModel model) {
        this.model = model;
    }

    public Object getCellValue(int row, int column) {
        return model.getValueAt(row, column);
    }

    public void setCellValue(Object value, int row, int column) {
        PrbsTestModel.rejectSetValueAt();
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
