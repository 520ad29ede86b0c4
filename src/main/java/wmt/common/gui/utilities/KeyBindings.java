package wmt.common.gui.utilities;

import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Binds keys to actions: the listener runs when the key is pressed anywhere in the component's
 * window.
 */
public final class KeyBindings {
    private KeyBindings() {
    }

    /** The key code alone, with no modifier (for example KeyEvent.VK_ESCAPE). */
    public static void register(JComponent component, int keyCode, ActionListener listener) {
        register(component, KeyStroke.getKeyStroke(keyCode, 0), listener);
    }

    public static void register(JComponent component, KeyStroke key, ActionListener listener) {
        component.registerKeyboardAction(listener, key, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
