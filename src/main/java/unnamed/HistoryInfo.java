package unnamed;

import java.awt.Cursor;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.Icons;

/** An information line whose "click here" link turns a preference (a mode) on. */
public final class HistoryInfo {
    private final JLabel label;

    public HistoryInfo(String html, PreferenceKey key) {
        label = new JLabel(html, Icons.INFO.getIcon(), JLabel.LEFT);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(new ClickListener(this, key));
    }

    public JComponent getComponent() {
        return label;
    }
}
