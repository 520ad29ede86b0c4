/*
 * Wraps an action listener so that, after it runs, the owner panel's cell editor stops editing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopEditingActionListener implements ActionListener
{
    private ActionListener listener;
    private EditableCellPanel editorOwner;
    
    StopEditingActionListener(EditableCellPanel editorOwner, ActionListener listener)
    {
        this.editorOwner = editorOwner;
        this.listener = listener;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        // The wrapped listener runs first, so it acts before editing ends.
        listener.actionPerformed(e);
        editorOwner.editor.stopCellEditing();
    }
}
