package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits a table cell by choosing one of a fixed set of values. With a validator, editing stops
 * only on a choice whose text it accepts.
 */
public final class ChoiceCellEditor extends DefaultCellEditor {
    private final TextValidator validator;

    public ChoiceCellEditor(Object[] choices) {
        this(choices, null, null);
    }

    public ChoiceCellEditor(Object[] choices, Object cellModel, TextValidator validator) {
        super(new JComboBox(choices));
        this.validator = validator;
    }

    public boolean stopCellEditing() {
        Object value = getCellEditorValue();
        if (validator != null && !validator.isValid(String.valueOf(value)))
            return false;
        return super.stopCellEditing();
    }
}
