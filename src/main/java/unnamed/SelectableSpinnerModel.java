package unnamed;

import javax.swing.AbstractSpinnerModel;

/**
 * The spinner model of a table cell: holds the cell's value, which the editor sets before editing.
 */
final class SelectableSpinnerModel extends AbstractSpinnerModel {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            fireStateChanged();
        }
    }

    /** Points the spinner at the value of the cell being edited. */
    void setAuxiliaryValue(Object value) {
        setValue(value);
    }

    public Object getNextValue() {
        return value instanceof Integer ? Integer.valueOf(((Integer) value).intValue() + 1) : null;
    }

    public Object getPreviousValue() {
        return value instanceof Integer ? Integer.valueOf(((Integer) value).intValue() - 1) : null;
    }
}
