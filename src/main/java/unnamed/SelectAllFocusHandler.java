/*
 * Selects all of the limited text area's text when the area gains focus and drops the selection
 * when focus is lost, in both cases through the area's static helpers.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SelectAllFocusHandler implements FocusListener {
    private LimitedTextArea owner;

    SelectAllFocusHandler(LimitedTextArea limitedTextArea) {
        owner = limitedTextArea;
    }

    public final void focusGained(FocusEvent event) {
        LimitedTextArea.selectAllText(owner);
    }

    public final void focusLost(FocusEvent event) {
        LimitedTextArea.dropSelection(owner);
    }
}
