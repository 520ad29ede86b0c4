package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import wmt.common.components.LineStyle;

/**
 * A text tag drawn beside a chart at a given x, on a baseline that RowAligner may move so that
 * tags do not overlap. A LineStyle style gives the frame its colour; an unframed tag is text only.
 */
public final class ItemBounds {
    private static final int PAD = 2;
    private final int x;
    private int baseline;
    private final Object style;
    private final String text;
    private final boolean framed;
    private int width = -1;

    public ItemBounds(int x, int baseline, Object style, String text) {
        this(x, baseline, style, text, true);
    }

    public ItemBounds(int x, int baseline, Object style, String text, boolean framed) {
        this.x = x;
        this.baseline = baseline;
        this.style = style;
        this.text = text == null ? "" : text;
        this.framed = framed;
    }

    public int getBaseline() {
        return baseline;
    }

    public void moveBaseline(int delta) {
        baseline += delta;
    }

    public int getTextWidth(Graphics2D g) {
        return g.getFontMetrics().stringWidth(text);
    }

    /** The width every tag of a column is drawn with. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Draws the tag to the right of x. */
    public void draw(Graphics2D g) {
        paint(g, x);
    }

    /** Draws the tag to the left of x. */
    public void drawReversed(Graphics2D g) {
        paint(g, x - boxWidth(g));
    }

    private int boxWidth(Graphics2D g) {
        return Math.max(width, getTextWidth(g)) + 2 * PAD;
    }

    private void paint(Graphics2D g, int left) {
        FontMetrics m = g.getFontMetrics();
        int top = baseline - m.getAscent() - PAD;
        int h = m.getHeight() + 2 * PAD;
        if (framed) {
            g.setColor(Color.white);
            g.fillRect(left, top, boxWidth(g), h);
            g.setColor(style instanceof LineStyle ? ((LineStyle) style).getColor() : Color.black);
            g.drawRect(left, top, boxWidth(g), h);
        }
        g.setColor(Color.black);
        g.drawString(text, left + PAD, baseline);
    }
}
