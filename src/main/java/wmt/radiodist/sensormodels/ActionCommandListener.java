/*
 * Adapts Swing action events to the load service: each action, whatever its event, calls
 * LoadService.actionPerformed with no arguments.
 */
package wmt.radiodist.sensormodels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionCommandListener implements ActionListener {
    private LoadService loadService;

    ActionCommandListener(LoadService loadService) {
        this.loadService = loadService;
    }

    public final void actionPerformed(ActionEvent e) {
        loadService.actionPerformed();
    }
}
