package unnamed;

import javax.swing.text.JTextComponent;

/**
 * Edits a text in a field whose whole text is selected when it takes the focus, so typing
 * replaces it.
 */
final class TextEditor
{
    final JTextComponent textField;

    TextEditor(JTextComponent textField)
    {
        this.textField = textField;
        textField.addFocusListener(new SelectAllOnFocus(this));
    }
}
