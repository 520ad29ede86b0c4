package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

/** Edits a table cell by choosing from a list: fixed choices, or those the row source gives for the edited cell. */
public final class ChoiceEditor extends DefaultCellEditor
{
    private final JComboBox combo;
    private RowRangeSource source;

    public ChoiceEditor(Object[] choices)
    {
        this(choices, null);
    }

    public ChoiceEditor(Object[] choices, ListCellRenderer renderer)
    {
        super(new JComboBox(choices));
        combo = (JComboBox)getComponent();
        if (renderer != null)
            combo.setRenderer(renderer);
    }

    /** The source gives the choices for a cell by (column, row). */
    public void setSource(RowRangeSource source)
    {
        this.source = source;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
    {
        if (source != null)
            combo.setModel(new DefaultComboBoxModel(source.getRows(column, row)));
        return super.getTableCellEditorComponent(table, value, selected, row, column);
    }
}
