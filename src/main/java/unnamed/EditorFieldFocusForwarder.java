/*
 * When the watched component gains focus, asks the decimal cell editor's inner editor field to
 * take focus within its window.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EditorFieldFocusForwarder extends FocusAdapter {
    private DecimalCellEditor cellEditor;

    EditorFieldFocusForwarder(DecimalCellEditor editor) {
        super();
        this.cellEditor = editor;
    }

    public final void focusGained(FocusEvent event) {
        this.cellEditor.editor.getEditorField().requestFocusInWindow();
    }
}
