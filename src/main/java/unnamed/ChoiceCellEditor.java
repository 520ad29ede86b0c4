package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Edits a table cell by choosing one of a fixed set of values. With a validator, editing stops
 * only on a choice whose text it accepts. With a cell model (an AttributeAccessor), the combo is
 * editable: its field shows the cell value's label, offers the choices, and the last text the
 * validator accepted is given back to the value (ComboCellEditorDelegate).
 */
public final class ChoiceCellEditor extends DefaultCellEditor {
    private final TextValidator validator;

    /** How a cell value reads as text and takes an edited text; null when the choice is the value. */
    final AttributeAccessor converter;

    public ChoiceCellEditor(Object[] choices) {
        this(choices, null, null);
    }

    public ChoiceCellEditor(Object[] choices, Object cellModel, TextValidator validator) {
        super(new JComboBox(choices));
        this.validator = validator;
        this.converter = (AttributeAccessor) cellModel;
        if (converter != null) {
            final LimitedTextField field = new LimitedTextField();
            JComboBox combo = (JComboBox) editorComponent;
            combo.setEditor(new BasicComboBoxEditor() {
                protected JTextField createEditorComponent() {
                    return field;
                }
            });
            combo.setEditable(true);
            delegate = new ComboCellEditorDelegate(this, new ValidatedField(field, validator));
            field.addActionListener(delegate);
        }
    }

    public boolean stopCellEditing() {
        Object value = getCellEditorValue();
        // With a cell model the field keeps only accepted text, so the value is always taken.
        if (converter == null && validator != null && !validator.isValid(String.valueOf(value)))
            return false;
        return super.stopCellEditing();
    }

    /** The base of this editor's delegates (EditorDelegate can be named only from a DefaultCellEditor). */
    class Delegate extends EditorDelegate {
    }
}
