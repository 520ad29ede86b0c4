/*
 * Forwards every list selection change to the owner's ensureSelection, so the editor panel
 * re-checks its selection after each change.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class EditorSelectionListener implements ListSelectionListener
{
    private TableEditorPanel owner;
    
    EditorSelectionListener(final TableEditorPanel owner) {
        this.owner = owner;
    }
    
    public final void valueChanged(final ListSelectionEvent listSelectionEvent) {
        this.owner.ensureSelection();
    }
}
