package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

public final class ButtonCellEditor extends DefaultCellEditor {
    /**
     * Button labeled with the constructor's text; shown only
     * for cells whose value is Boolean true
     */
    private final JButton button;

    /**
     * Panel holding the button; gets the selection background
     * of the table when the cell is selected
     */
    private final JPanel panel;

    /**
     * Creates a cell editor showing a button with the specified label.
     *
     * @param label the text of the button
     */
    public ButtonCellEditor(String label) {
        // The combo box only satisfies the superclass constructor; the editor component and
        // delegate are replaced below.
        super(new JComboBox());
        this.panel = new JPanel();
        this.button = new JButton(label);
        this.panel.add(this.button);
        this.editorComponent = this.panel;
        this.delegate = new EditorDelegateImpl(this);

        // Clicks on the button go to the delegate, so pressing it is handled as an editing action.
        this.button.addActionListener(this.delegate);
    }

    /**
     * Returns the {@link JPanel} holding the button. When the cell
     * is selected the panel gets the selection background of the table.
     * The button is visible only if the value is Boolean true.
     *
     * @param table     the table in which an item is being value accessed
     * @param value     the value that is retrieved from the table cell
     * @param isSelected whether the cell is selected
     * @param row       the row in question
     * @param column    the column in question
     *
     * @return the panel with the button
     */

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The background is changed only for selected cells.
        if (isSelected) {
            this.panel.setBackground(table.getSelectionBackground());
        }
        // The button shows only for Boolean true; null, false or any other type hides it, leaving
        // just the panel.
        if (value instanceof Boolean && ((Boolean)value).booleanValue()) {
            this.button.setVisible(true);
        }
        else {
            this.button.setVisible(false);
        }
        return this.panel;
    }

    /** The editor's delegate: an inner class of this editor, so its delegate can be a class of its own. */
    class Delegate extends EditorDelegate {
    }
}
