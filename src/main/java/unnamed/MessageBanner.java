package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** A warning shown in a panel: an icon beside wrapped text of the given number of rows. */
public final class MessageBanner
{
    private final JPanel panel = new JPanel(new BorderLayout(6, 0));

    public MessageBanner(String text, Icon icon, int rows)
    {
        JTextArea area = new JTextArea(text, rows, 0);
        area.setEditable(false);
        area.setOpaque(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        panel.add(new JLabel(icon), BorderLayout.WEST);
        panel.add(area, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEtchedBorder());
    }

    public JPanel getPanel()
    {
        return panel;
    }
}
