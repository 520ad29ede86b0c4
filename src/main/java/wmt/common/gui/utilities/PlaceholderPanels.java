package wmt.common.gui.utilities;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Panels that show a message in place of their content while disabled. */
public final class PlaceholderPanels {
    private PlaceholderPanels() {
    }

    /** The content, replaced by the message (blank when null) while the panel is disabled. */
    public static JPanel wrap(JComponent content, String message) {
        CardLayout cards = new CardLayout();
        JPanel panel = new JPanel(cards) {
            public void setEnabled(boolean enabled) {
                super.setEnabled(enabled);
                cards.show(this, enabled ? "content" : "message");
            }
        };
        panel.add(content, "content");
        panel.add(new JLabel(message, JLabel.CENTER), "message");
        return panel;
    }
}
