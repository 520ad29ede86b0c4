package unnamed;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar's name of the terminal shown (in bold, with its description as tool tip) over a
 * second line of description.
 */
final class SourceInfoLabel {

    private final JPanel panel = new JPanel(new GridLayout(2, 1));
    private final JLabel name = new JLabel();
    private final JLabel description = new JLabel();

    SourceInfoLabel() {
        name.setFont(name.getFont().deriveFont(Font.BOLD));
        panel.add(name);
        panel.add(description);
    }

    static JComponent getPanel(SourceInfoLabel label) {
        return label.panel;
    }

    static void setSourceName(SourceInfoLabel label, String text) {
        label.name.setText(text);
    }

    static void setSourceToolTip(SourceInfoLabel label, String text) {
        label.name.setToolTipText(text);
    }

    static void setDescription(SourceInfoLabel label, String text) {
        label.description.setText(text);
    }
}
