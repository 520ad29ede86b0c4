package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A mode radio or the link aggregation combo was chosen: the panel stores the mode. */
final class ModeActionListener implements ActionListener {
    private final EthernetModePanel panel;

    ModeActionListener(EthernetModePanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.applySelectedMode();
    }
}
