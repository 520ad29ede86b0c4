package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;

/** A caption that belongs to a help topic (the screen whose help explains it). */
final class HelpLabel extends JLabel {
    private final String topic;

    HelpLabel(Icon icon, String topic) {
        super(icon);
        this.topic = topic;
    }

    /** The caption, and the name assistive technology reads for it. */
    final void setLabel(String text, String accessibleName) {
        setText(text);
        getAccessibleContext().setAccessibleName(accessibleName);
    }
}
