/*
 * Maps fixed column numbers onto the data source. Columns 1 to 5 are row properties, column 6
 * reads the type model, and any other column falls through to the generic cell store. Only columns
 * 1 to 4 can be written, and 3 and 4 are editable only when isCellEditable's option checks pass.
 */
package wmt.common.components;

import unnamed.BooleanExpression;
import unnamed.ExecutionMode;
import unnamed.NetworkType;

/**
 * Adapts a TableDataSource to cell access by row and column.
 */
final class TableModelAdapter implements CellAccessor {

    private TableDataSource dataModel;

    TableModelAdapter(TableDataSource dataModel) {
        this.dataModel = dataModel;
    }

    public final Object getCellValue(int row, int column) {
        switch (column) {
            case 1:
                // The enabled flag is passed through BooleanExpression.toBoolean for display, and
                // setCellValue expects a Boolean back for this column.
                return BooleanExpression.toBoolean(dataModel.rows.getEnabled(row));
            case 2:
                return dataModel.rows.getName(row);
            case 3:
                return dataModel.rows.getProtection(row);
            case 4:
                return dataModel.rows.getMode(row);
            case 5:
                return dataModel.rows.getStatus(row);
            case 6:
                return dataModel.types.getType(row);
            default:
                return dataModel.cells.getValueAt(row, column);
        }
    }

    public final void setCellValue(Object value, int row, int column) {
        switch (column) {
            case 1:
                // Each cast assumes the editor returns the type its column shows; any other type
                // throws ClassCastException.
                dataModel.rows.setEnabled(row, ((Boolean) value).booleanValue());
                break;
            case 2:
                dataModel.rows.setName(row, (String) value);
                break;
            case 3:
                dataModel.rows.setProtection(row, (NetworkType) value);
                break;
            case 4:
                dataModel.rows.setMode(row, (ExecutionMode) value);
                break;
            default:
                assert false : "This column isn't edittable!";
        }
    }

    public final boolean isCellEditable(int row, int column) {
        switch (column) {
            case 3:
                // Protection is editable only when there is more than one option; with a single
                // option there is nothing to choose.
                return (dataModel.rows.getProtectionOptions().length > 1);
            case 4:
                // Mode is editable only on a DATA protection row with more than one mode option,
                // so a row with two options but another protection type stays read-only.
                return (dataModel.rows.getModeOptions(row).length > 1 && dataModel.rows.getProtection(row) == NetworkType.DATA);
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
