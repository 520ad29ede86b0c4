package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Hands the editor's text to its background format on every change; the value it parses is
 * applied, a text it refuses restores the original value (shown in red). Results for a text that
 * is no longer in the field are dropped.
 */
final class FormatDocumentListener implements DocumentListener, PropertyTarget {
    private final Editor editor;
    private final BackgroundFormat format;

    FormatDocumentListener(Editor editor, BackgroundFormat format) {
        this.editor = editor;
        this.format = format;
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
        if (editor.table != null)
            format.parseAsync(editor.editorField.getText(), this);
    }

    public void setProperty(String text, Object value) {
        if (text.equals(editor.editorField.getText()))
            editor.acceptValue(value);
    }

    public void send(String text) {
        if (text.equals(editor.editorField.getText()))
            editor.rejectValue();
    }
}
