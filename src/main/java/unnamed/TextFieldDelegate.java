package unnamed;

/**
 * The text cell editor's delegate: the cell's value is shown as text in the editor's field, and the
 * field's text is the edited value. Enter in the field stops the editing.
 */
final class TextFieldDelegate extends TextCellEditor.Delegate
{
    private final TextCellEditor editor;

    TextFieldDelegate(final TextCellEditor editor)
    {
        editor.super();
        this.editor = editor;
    }

    public final void setValue(final Object value)
    {
        editor.textField.setText(value == null ? "" : value.toString());
    }

    public final Object getCellEditorValue()
    {
        return editor.textField.getText();
    }
}
