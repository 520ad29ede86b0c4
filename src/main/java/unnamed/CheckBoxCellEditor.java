/*
 * Edits a table cell by showing the owner panel's edit button. The cell value passes through the
 * owner's value field, and that field is also what editing returns.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

final class CheckBoxCellEditor extends DefaultCellEditor
{
    private EditableCellPanel owner;
    
    CheckBoxCellEditor(EditableCellPanel owner, JCheckBox box)
    {
        super(box);
        this.owner = owner;
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col)
    {
        owner.value = value;
        return owner.editButton;
    }

    public final Object getCellEditorValue()
    {
        return owner.value;
    }

}
