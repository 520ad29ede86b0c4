/*
 * Whenever the owner view gains focus, passes that focus on to the view's on/off button.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OnOffFocusForwarder extends FocusAdapter {
    
    private DiagnosticTimerView owner;

    OnOffFocusForwarder(DiagnosticTimerView view) {
        this.owner = view;
    }
    
    public void focusGained(FocusEvent event) {
        owner.onOffButton.requestFocusInWindow();
    }

}
