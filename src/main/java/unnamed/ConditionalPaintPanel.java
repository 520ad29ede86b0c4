package unnamed;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel that draws itself conditionally based on its enabled state.
 */
class ConditionalPaintPanel extends JPanel {

    /**
     * Creates a new panel with a layout manager.
     *
     * @param layout layout manager
     */
    public ConditionalPaintPanel(LayoutManager layout) {
        super(layout);
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#paint(java.awt.Graphics)
     */
    public void paint(Graphics g) {
        // A disabled panel paints only its border; its background and children are not drawn.
        if (isEnabled()) {
            super.paint(g);
        } else {
            paintBorder(g);
        }
    }
}
