package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A press of either OnOffPanel button tells the panel's state listeners.
 */
final class OnOffActionListener implements ActionListener {
    private final OnOffPanel panel;

    OnOffActionListener(OnOffPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        OnOffPanel.fireStateChanged(panel);
    }
}
