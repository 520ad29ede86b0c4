package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The text field of an editable combo box: its text is selected after the events queued before,
 * so the selection outlasts the box's own handling of the event.
 */
final class TextEditorHost
{
    final JTextComponent textField;

    TextEditorHost(JTextComponent textField)
    {
        this.textField = textField;
    }

    void selectAllLater()
    {
        SwingUtilities.invokeLater(new SelectAllTextRunnable(this));
    }
}
