package unnamed;

import javax.swing.JLabel;

/**
 * A label that shows a note or a message beside a diagram.
 */
public final class NoteLabel extends JLabel {
    public void setNote(String note) {
        setText(note);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
