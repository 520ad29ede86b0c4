package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Moves a connector to fit between its two components whenever either one is moved or resized.
 */
final class ConnectorBoundsUpdater extends ComponentAdapter {
    private final ConnectorPanel panel;

    ConnectorBoundsUpdater(ConnectorPanel panel) {
        this.panel = panel;
    }

    public final void componentMoved(ComponentEvent e) {
        ConnectorPanel.updateBounds(panel);
    }

    public final void componentResized(ComponentEvent e) {
        ConnectorPanel.updateBounds(panel);
    }
}
