package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Text cell editor of a ColumnTablePanel's String cells: one click starts the edit.
 */
final class DefaultEditor extends DefaultCellEditor {
    DefaultEditor() {
        super(new JTextField());
        setClickCountToStart(1);
    }
}
