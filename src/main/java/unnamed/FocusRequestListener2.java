package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus gained by the watched component on to the view's on/off button.
 */
final class FocusRequestListener2 extends FocusAdapter {
    
    private DiagnosticTimerView owner;

    FocusRequestListener2(DiagnosticTimerView view) {
        this.owner = view;
    }
    
    public void focusGained(FocusEvent event) {
        owner.onOffButton.requestFocusInWindow();
    }

}
