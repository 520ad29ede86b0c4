/*
 * Turns released up, down and enter keys into "UP", "DOWN" and "SELECT" commands on a search
 * panel; key presses and typed keys are ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ArrowKeyListener implements KeyListener {
    private ComponentSearchPanel target;

    public final void keyPressed(KeyEvent event) {
    }

    /**
     * Acts on release rather than press, and any other key code fires nothing.
     */
    public final void keyReleased(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_UP) {
            ComponentSearchPanel.fireAction(target, "UP");
        }
        if (event.getKeyCode() == KeyEvent.VK_DOWN) {
            ComponentSearchPanel.fireAction(target, "DOWN");
        }
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            ComponentSearchPanel.fireAction(target, "SELECT");
        }
    }

    public final void keyTyped(KeyEvent event) {
    }

    /**
     * The marker byte is not stored; the package constructor passes zero.
     */
    private ArrowKeyListener(ComponentSearchPanel target, byte marker) {
        this.target = target;
    }

    ArrowKeyListener(ComponentSearchPanel target) {
        this(target, (byte) 0);
    }
}
