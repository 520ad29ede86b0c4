package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Gathers the value tags of a chart's plots, each given in its own plot's coordinates, and draws
 * them on the chart without overlapping.
 */
final class Painter {
    private final JComponent target;
    private final RowAligner rows;

    Painter(JComponent target, boolean reverse) {
        this.target = target;
        this.rows = new RowAligner(reverse);
    }

    /** Takes a tag computed by a plot on layer; its baseline moves into the chart's coordinates. */
    final void drawBounds(JComponent layer, ItemBounds bounds) {
        bounds.moveBaseline(SwingUtilities.convertPoint(layer, 0, 0, target).y);
        rows.addRow(bounds);
    }

    final void paint(Graphics2D graphics) {
        rows.paint(graphics, new Dimension(target.getWidth(), target.getHeight()));
    }
}
