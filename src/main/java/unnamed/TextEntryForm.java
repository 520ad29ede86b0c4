package unnamed;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

/**
 * A text entry with its confirm button, which is enabled only while there is text.
 */
final class TextEntryForm
{
    final JTextComponent textField;
    final JButton confirmButton;

    TextEntryForm(JTextComponent textField, JButton confirmButton)
    {
        this.textField = textField;
        this.confirmButton = confirmButton;
        confirmButton.setEnabled(!textField.getText().equals(""));
        textField.addKeyListener(new TextFieldButtonEnabler(this));
    }
}
