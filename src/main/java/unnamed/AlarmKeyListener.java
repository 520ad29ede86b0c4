package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Keeps the alarm panel's help controls in step as the user moves through the tree by keyboard. */
final class AlarmKeyListener extends KeyAdapter {

    private final AlarmViewPanel panel;

    AlarmKeyListener(AlarmViewPanel panel) {
        this.panel = panel;
    }

    public void keyReleased(KeyEvent event) {
        panel.updateHelp();
    }
}
