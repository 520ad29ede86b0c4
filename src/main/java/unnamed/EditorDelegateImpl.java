package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Editor delegate which manages cell value editing for a
 * {@link ButtonCellEditor}.
 * 
 * @see javax.swing.DefaultCellEditor
 * @see javax.swing.DefaultCellEditor.EditorDelegate
 */
final class EditorDelegateImpl extends ButtonCellEditor.Delegate
{
    EditorDelegateImpl(final ButtonCellEditor outer)
    {
        // EditorDelegate is an inner class of DefaultCellEditor, so it must be constructed through
        // the outer editor instance.
        outer.super();
    }

    public final void setValue(final Object x)
    {
        // We never change this.
    }

    /**
     * setValue ignores its argument, so this returns whatever the inherited field already holds.
     */
    public final Object getCellEditorValue()
    {
        return value;
    }
    
}
