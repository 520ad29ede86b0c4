package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

import wmt.common.gui.utilities.HtmlBuilder;

/**
 * A notice with a link: pressed, it opens the screen it names (through ActionManager).
 */
public final class HistoryResetButton extends JButton implements ActionListener {

    private final String screen;

    public HistoryResetButton(Icon icon, String screen) {
        super(icon);
        this.screen = screen;
        setBorderPainted(false);
        setContentAreaFilled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addActionListener(this);
    }

    /** Shows the message with the part that reads as the link underlined. */
    public void showMessage(String message, String link) {
        String text = HtmlBuilder.escape(message);
        String linked = HtmlBuilder.escape(link);
        setText("<html>" + text.replace(linked, "<u>" + linked + "</u>") + "</html>");
    }

    public void actionPerformed(ActionEvent event) {
        ActionManager.getInstance().fireAction(screen, this);
    }
}
