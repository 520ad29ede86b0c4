/*
 * Puts the button's normal border on its panel when the button gains focus, and the empty border
 * when it loses it.
 */
package wmt.common.framework;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Frames the button's panel while the button has the focus.
 */
final class SelectionFocusListener implements FocusListener {
    private final SelectionButton button;

    SelectionFocusListener(SelectionButton button) {
        this.button = button;
    }

    public final void focusGained(FocusEvent e) {
        button.panel.setBorder(button.normalBorder);
    }

    /**
     * Until the first focus event, the panel keeps whatever border it already had.
     */
    public final void focusLost(FocusEvent e) {
        button.panel.setBorder(button.emptyBorder);
    }
}
