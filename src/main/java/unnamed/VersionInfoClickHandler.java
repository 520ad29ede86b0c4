package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the About panel shows the application and Java versions in its status line. */
final class VersionInfoClickHandler extends MouseAdapter
{
    private final TerminalVersionPanel panel;

    VersionInfoClickHandler(TerminalVersionPanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        panel.statusLabel.setText(panel.getVersionInfo());
    }
}
