package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Refreshes its handler when the Enter key is released.
 *
 */
final class EnterRefreshListener
    extends KeyAdapter {
    EnterRefreshListener(KeyAwarePanel handler) {
        _handler = handler;
    }

    /**
     * Acts on release rather than press, and ignores every other key.
     */
    public final void keyReleased(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            _handler.refresh();
        }
    }

    private KeyAwarePanel _handler;
}
