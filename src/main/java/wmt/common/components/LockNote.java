package wmt.common.components;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.Icons;

/**
 * A lock note of the protection diagram: the icon an ODU's frame shows for the Rx source, and the
 * note text of the Rx connectors. The empty note has neither.
 */
final class LockNote {
    private final Icons icon;
    private final ToolTipBuilder text;

    LockNote() {
        this.icon = null;
        this.text = new ToolTipBuilder();
    }

    LockNote(Icons icon, String text) {
        this.icon = icon;
        this.text = new ToolTipBuilder(text);
    }

    /** A new label showing the icon, for the frame to hold. */
    final JComponent getIcon() {
        JLabel label = new JLabel();
        if (icon != null) {
            label.setIcon(icon.getIcon(this, false));
        }
        return label;
    }

    final ToolTipBuilder getText() {
        return text;
    }
}
