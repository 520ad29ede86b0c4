package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/** Updates the alarm panel's help controls when another alarm is selected. */
final class AlarmSelectionListener implements TreeSelectionListener
{
    private final AlarmViewPanel panel;

    AlarmSelectionListener(AlarmViewPanel panel) {
        this.panel = panel;
    }

    public final void valueChanged(TreeSelectionEvent e) {
        panel.updateHelp();
    }
}
