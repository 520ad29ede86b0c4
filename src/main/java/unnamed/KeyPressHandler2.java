package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every key press, with its event, to the owning text area.
 */
final class KeyPressHandler2 extends KeyAdapter {
    private LimitedTextArea owner;

    KeyPressHandler2(LimitedTextArea limitedTextArea) {
        super();
        owner = limitedTextArea;
    }

    public final void keyPressed(KeyEvent event) {
        LimitedTextArea.access$1000(owner, event);
    }
}
