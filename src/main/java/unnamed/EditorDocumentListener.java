package unnamed;

import java.text.ParseException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Parses the editor's text with its format on every change: a value that parses is applied, any
 * other text restores the original value (shown in red).
 */
final class EditorDocumentListener implements DocumentListener {
    private final Editor editor;

    EditorDocumentListener(Editor editor) {
        this.editor = editor;
    }

    public void insertUpdate(DocumentEvent e) {
        parse();
    }

    public void removeUpdate(DocumentEvent e) {
        parse();
    }

    public void changedUpdate(DocumentEvent e) {
        parse();
    }

    private void parse() {
        if (editor.table == null)
            return;
        try {
            editor.acceptValue(editor.format.parseObject(editor.editorField.getText()));
        } catch (ParseException e) {
            editor.rejectValue();
        }
    }
}
