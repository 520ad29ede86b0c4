/*
 * Passes every key press on the limited text area to the area's static tab-key handler, which
 * decides what to do with the event.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabKeyHandler extends KeyAdapter {
    private LimitedTextArea owner;

    TabKeyHandler(LimitedTextArea limitedTextArea) {
        super();
        owner = limitedTextArea;
    }

    public final void keyPressed(KeyEvent event) {
        LimitedTextArea.handleTabKey(owner, event);
    }
}
