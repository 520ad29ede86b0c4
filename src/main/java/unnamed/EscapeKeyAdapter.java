/*
 * Key listener that hides the owning floating text editor when Escape is pressed and ignores every
 * other key.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Handle escape key.
 */
final class EscapeKeyAdapter extends KeyAdapter {
    private FloatingTextEditor owner;

    EscapeKeyAdapter(FloatingTextEditor editor) {
        owner = editor;
    }

    public void keyPressed(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            owner.hide();
        }
    }
}
