package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Mouse handler for the circuit diagram panel. A left double-click opens the circuit editor unless
 * the settings are read-only. A right-button release shows the panel's menu items as a popup.
 */
final class PopupMouseListener extends MouseAdapter {
    /**
     * owning object
     */
    private CircuitDiagramPanel owner;

    /**
     * Constructor
     *
     * @param owner owning object
     */
    PopupMouseListener(CircuitDiagramPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Called when the mouse is released
     *
     * @param e object with mouse event details
     */
    public final void mouseReleased(MouseEvent e) {
        // With read-only settings a double-click falls through to the right-button test, which it
        // cannot match, so nothing happens.
        if (e.getButton() == MouseEvent.BUTTON1
                && e.getClickCount() >= 2
                && !owner.settings.isReadOnly()) {
            // open the circuit configuration editor
            final ActionManager actionManager = ActionManager.getInstance();
            actionManager.fireActionWithData("ConfEditCircuits", null, this);
        } else if (e.getButton() == MouseEvent.BUTTON3 && owner.menuItems.size() > 0) {
            // The popup is rebuilt on every release from the current menu items.
            JPopupMenu popupMenu = new JPopupMenu();
            for (Iterator i = owner.menuItems.iterator(); i.hasNext();) {
                popupMenu.add((JMenuItem) i.next());
            }
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

}
