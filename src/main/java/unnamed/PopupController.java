package unnamed;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;

/**
 * Shows a popup window under its invoker: the invoker's action opens or closes it, a click in it
 * takes the item under way and closes it, and losing the focus closes it. While it shows, it
 * follows the invoker when an ancestor moves or resizes.
 */
final class PopupController {
    private final Component invoker;
    Window popup;
    /** The item a click in the popup takes. */
    Object current;
    private Object selected;

    PopupController(Component invoker, Window popup) {
        this.invoker = invoker;
        this.popup = popup;
        popup.addMouseListener(new ClickAdapter(this));
        popup.addWindowFocusListener(new PopupFocusLossHandler(this));
        popup.addWindowStateListener(new WindowStateWatcher(this));
        invoker.addHierarchyBoundsListener(new OwnerBoundsListener(this));
        if (invoker instanceof javax.swing.AbstractButton)
            ((javax.swing.AbstractButton) invoker).addActionListener(new OwnerActionHandler(this));
    }

    final Object getSelected() {
        return selected;
    }

    final void select(Object item) {
        selected = item;
        popup.setVisible(false);
    }

    static void handleAction(PopupController owner) {
        if (owner.popup.isVisible())
            owner.popup.setVisible(false);
        else
            EventQueue.invokeLater(new ShowAndRefreshTask(owner));
    }

    static void refreshBounds(PopupController owner, Window popup) {
        if (popup.isVisible() && owner.invoker.isShowing()) {
            Point p = owner.invoker.getLocationOnScreen();
            popup.setLocation(p.x, p.y + owner.invoker.getHeight());
        }
    }

    static void handleFocusLost(PopupController owner) {
        owner.popup.setVisible(false);
    }
}
