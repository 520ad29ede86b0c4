package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** AlarmActionPanel's buttons and trigger choices go to the panel. */
final class AlarmActionHandler implements ActionListener {
    private final AlarmActionPanel panel;

    AlarmActionHandler(AlarmActionPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        panel.onAction(event);
    }
}
