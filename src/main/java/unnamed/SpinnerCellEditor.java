package unnamed;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cell editor which managed a spinner.
 * 
 * JTable only supports using an associated renderer as the editor component,
 * so we need to do tricks to make the data associations work.
 */
final class SpinnerCellEditor extends DefaultCellEditor
{    
    /**
     * Spinner implementation component.
     */
    private final SelectableSpinnerModel spinnerModel;
    
    private final JSpinner spinner;
    
    SpinnerEditor spinnerEditor;

    /**
     * Constructor.
     * 
     * @param mapping reference to editing table.
     */
    SpinnerCellEditor(JTable mapping)
    {
        // The text field only satisfies the superclass constructor; the spinner replaces it as the
        // editor component below.
        super(new JTextField());
        
        spinnerModel = new SelectableSpinnerModel();
        spinner = new JSpinner(spinnerModel);
        spinnerEditor = new SpinnerEditor(spinner, true);
        
        /* Override default spinner editor */
        spinner.setEditor(spinnerEditor);

        editorComponent = spinner;
        // A single click starts editing.
        this.clickCountToStart = 1;
            
        // This replaces the inherited delegate. Pressing Enter in the spinner's text field reaches
        // it as an action event.
        delegate = new SpinnerCellEditorDelegate(this);
        spinnerEditor.getTextField().addActionListener(delegate);
    }
 

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
        int row, int column)
    {
        /* Reference spinner into this cell. */
        spinnerModel.setAuxiliaryValue(value);
        
        final JComponent c;
        c = (JComponent)super.getTableCellEditorComponent(table, value, isSelected,
            row, column);
        
        // The binding is refreshed on every call, because one editor instance serves every edited
        // cell.
        spinnerEditor.bindTable(table);
        
        return c;
    }
    
 
    public final boolean isCellEditable(EventObject anEvent)
    {
        return super.isCellEditable(anEvent);
    }

    /** The base of this editor's delegate (EditorDelegate can be named only from a DefaultCellEditor). */
    class Delegate extends EditorDelegate
    {
    }
    
}
