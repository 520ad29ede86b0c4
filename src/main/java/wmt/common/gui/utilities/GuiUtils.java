package wmt.common.gui.utilities;

import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** Small Swing helpers. */
public final class GuiUtils {
    private GuiUtils() {
    }

    /** Runs the task later on the event dispatch thread. */
    public static void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    public static void setToolTip(JComponent component, String text) {
        component.setToolTipText(text);
    }

    /** The handler gets the component's mouse events and shows its context menu. */
    public static void addContextMenu(JComponent component, MouseListener handler) {
        component.addMouseListener(handler);
    }
}
