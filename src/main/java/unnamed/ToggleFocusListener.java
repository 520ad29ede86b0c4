package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus given to an OnOffPanel goes on to its selected button.
 */
final class ToggleFocusListener extends FocusAdapter {
    private final OnOffPanel panel;

    ToggleFocusListener(OnOffPanel panel) {
        this.panel = panel;
    }

    public final void focusGained(FocusEvent event) {
        (panel.isOn() ? panel.onButton : panel.offButton).requestFocusInWindow();
    }
}
