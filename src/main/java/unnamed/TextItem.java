package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import wmt.common.components.ScaledPlotView;
import wmt.common.gui.utilities.ChartViewport;

/**
 * A chart layer that shows one line of text, centred, in the canvas's font and colour: a title.
 * It has no scale and no data.
 */
final class TextItem implements ScaledPlotView {
    private final String text;
    private final JComponent canvas;
    private double min;
    private double max;

    TextItem(String text, JComponent canvas) {
        this.text = text;
        this.canvas = canvas;
    }

    public final void paintBackground(Graphics2D g, Dimension dim) {
    }

    public final void paintGrid(Graphics2D g, Dimension dim) {
    }

    public final void paintOverlay(Graphics2D g, Dimension dim) {
        g.setFont(canvas.getFont());
        g.setColor(canvas.getForeground());
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(text, (dim.width - metrics.stringWidth(text)) / 2,
                (dim.height + metrics.getAscent() - metrics.getDescent()) / 2);
    }

    public final void setClickHandler(ChartViewport handler) {
    }

    public final void setMinValue(double min) {
        this.min = min;
    }

    public final void setMaxValue(double max) {
        this.max = max;
    }

    public final double getMinValue() {
        return min;
    }

    public final double getMaxValue() {
        return max;
    }

    public final void setDataSource(ItemSource source) {
    }

    /** The text is painted, not laid out as a label. */
    public final ItemBounds computeLayout(Dimension dim) {
        return null;
    }

    public final void setDivisions(int per) {
    }

    /** The text's own size. */
    public final Dimension getMinimumSize() {
        FontMetrics metrics = canvas.getFontMetrics(canvas.getFont());
        return new Dimension(metrics.stringWidth(text), metrics.getHeight());
    }

    public final Dimension getMaximumSize() {
        return getMinimumSize();
    }
}
