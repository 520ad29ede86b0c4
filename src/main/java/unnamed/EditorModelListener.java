package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Ends the edit when the table's rows change under the editor so that the edited row is gone.
 */
final class EditorModelListener implements TableModelListener {
    private final Editor editor;

    EditorModelListener(Editor editor) {
        this.editor = editor;
    }

    public void tableChanged(TableModelEvent e) {
        if (editor.table != null && editor.table.isEditing() && editor.row >= editor.table.getRowCount())
            editor.table.removeEditor();
    }
}
