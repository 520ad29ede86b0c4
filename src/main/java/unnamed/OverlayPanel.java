package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** The narrow strip beside a chart on which its renderer paints a rotated label. */
final class OverlayPanel extends JPanel
{
    private RotatedLabelRenderer renderer;

    OverlayPanel() {
        setOpaque(false);
        setPreferredSize(new Dimension(20, 0));
    }

    final void setRenderer(RotatedLabelRenderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (renderer != null) {
            renderer.paintLabel((Graphics2D) g, getWidth());
        }
    }

    /** Lays the strip out again and repaints its labels for the owner's new size and place. */
    static void relayout(OverlayPanel panel) {
        panel.revalidate();
        panel.repaint();
    }

    /** Shows or hides the labels. */
    final void setShowing(boolean showing) {
        setVisible(showing);
    }
}
