/*
 * Edits a JTable cell as text. getTableCellEditorComponent records the table, row, column and
 * original value, fills the text field through the format, and moves the model listener onto that
 * table's model. applyValue writes a value into the recorded cell at once, so the model changes
 * while editing is still in progress. stopCellEditing and cancelCellEditing notify the registered
 * CellEditorListeners; cancel first writes the original value back. getTableCellEditorComponent
 * must be called before any value is applied or editing is cancelled.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

/**
 * <p>Table cell editor backed by a text field and a format.</p>
 */
public final class Editor implements TableCellEditor
{
    /**
     * Null until getTableCellEditorComponent runs, so applyValue and cancelCellEditing depend on
     * that call having happened first.
     */
    JTable table;
    /**
     * The cell's value when editing began; rejectValue and cancelCellEditing write it back into
     * the cell.
     */
    Object originalValue;
    int row;
    int column;
    final JTextField editorField = new JTextField();
    /**
     * Last value passed to applyValue and returned by getCellEditorValue; null before any value is
     * applied.
     */
    Object currentValue;
    final Format format;

    public Editor() {
         this(new PassThroughFormat());
    }

    /**
     * The default constructor reaches this with a pass-through format; edits in the field are
     * watched by an EditorDocumentListener bound to this editor.
     */
    private Editor(Format format) {
         this.format = format;

         editorField.getDocument().addDocumentListener(new EditorDocumentListener(this));
    }

    /**
     * Uses the same format both to render the initial text and in the FormatDocumentListener that
     * checks edits.
     */
    public Editor(BackgroundFormat backgroundFormat) {
        format = backgroundFormat;

        editorField.getDocument().addDocumentListener(new FormatDocumentListener(this, backgroundFormat));
    }

    /**
     * The colour marks the outcome (black when accepted, red when the original is restored), and
     * the value goes to the table model immediately, not at stop time.
     */
    final void applyValue(Object value, Color color)
    {
        currentValue = value;
        editorField.setForeground(color);

        // Write your updated changes to the table.
        table.setValueAt(currentValue, row, column);
    }

    // Applies the edited value and shows it in black.
    final void acceptValue(Object value)
    {
        applyValue(value, Color.BLACK);
    }

    // Restores the original value and shows it in red.
    final void rejectValue()
    {
        applyValue(originalValue, Color.RED);
    }


    public final Component getTableCellEditorComponent(final JTable table, final Object value, boolean isSelected, final int row, int column)
    {
        this.table = table;
        this.originalValue = value;
        this.row = row;
        this.column = column;

        // The format decides the initial text, so the field shows the formatted form of the cell
        // value rather than its raw toString.
        editorField.setText(format.format(value));

        // Watch for changes in the table's model.
        {
            final TableModel model = this.table.getModel();

            // Detaching from the previous model first keeps one listener from staying registered
            // on several models when the editor moves between tables.
            if( this.tableModel != null ) this.tableModel.removeTableModelListener( this.modelListener );

            this.tableModel = model;
            this.tableModel.addTableModelListener( this.modelListener );
        }

        return editorField;
    }

    private TableModel tableModel;
    /**
     * One listener instance is reused, so the remove call above detaches exactly what the last add
     * attached.
     */
    private TableModelListener modelListener = new EditorModelListener(this);

    public final Object getCellEditorValue()
    {
        return currentValue;
    }

    public final boolean isCellEditable(EventObject event)
    {
        return true;
    }

    public final boolean shouldSelectCell(EventObject event)
    {
        return true;
    }

    public final boolean stopCellEditing()
    {
        final ChangeEvent ce = new ChangeEvent(this);
        // Editing always stops successfully; the listeners receive the stop event through a
        // CellEditorStopAction.
        listeners.fire(new CellEditorStopAction(this, ce));
        return true;
    }

    public final void cancelCellEditing()
    {
        // Revert back to the original value.
        table.setValueAt(originalValue, row, column);
        // Listeners are told through a cancel action only after the original value is back in the
        // table.
        notifyChanged();
    }

    final void notifyChanged()
    {
        final ChangeEvent ce = new ChangeEvent(this);

        listeners.fire(new CellEditorCancelAction(this, ce));
    }

    private final ListenerList listeners = new ListenerList();

    public final void addCellEditorListener(CellEditorListener cellEditorListener)
    {
        // Inserts at position 0, ahead of earlier listeners.
        listeners.add(0, cellEditorListener);
    }

    public final void removeCellEditorListener(CellEditorListener cellEditorListener)
    {
        listeners.remove(cellEditorListener);
    }
}
