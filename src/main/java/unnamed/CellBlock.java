package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

/**
 * One cell of a grid block: filled, with a border on the edges it is told to draw. A corner where
 * two drawn edges meet is rounded with the given arc, so neighbouring cells merge into one block
 * with rounded outer corners.
 */
final class CellBlock {
    private final int x, y, width, height, arc;
    private Color fill;
    private Color border;
    private boolean left, right, top, bottom;

    CellBlock(int x, int y, int width, int height, int arc) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.arc = arc;
    }

    final void setFill(Color fill) { this.fill = fill; }

    final void setBorder(Color border) { this.border = border; }

    final void setLeftEdge(boolean on) { left = on; }

    final void setRightEdge(boolean on) { right = on; }

    final void setTopEdge(boolean on) { top = on; }

    final void setBottomEdge(boolean on) { bottom = on; }

    final void paint(Graphics2D g) {
        int r = Math.min(arc / 2, Math.min(width, height) / 2);
        Area shape = new Area(new Rectangle(x, y, width, height));
        if (top && left) round(shape, x, y, r, x + r, y + r);
        if (top && right) round(shape, x + width - r, y, r, x + width - r, y + r);
        if (bottom && left) round(shape, x, y + height - r, r, x + r, y + height - r);
        if (bottom && right) round(shape, x + width - r, y + height - r, r, x + width - r, y + height - r);
        if (fill != null) {
            g.setColor(fill);
            g.fill(shape);
        }
        if (border == null) {
            return;
        }
        g.setColor(border);
        int x2 = x + width - 1, y2 = y + height - 1;
        if (top) g.drawLine(x + (left ? r : 0), y, x2 - (right ? r : 0), y);
        if (bottom) g.drawLine(x + (left ? r : 0), y2, x2 - (right ? r : 0), y2);
        if (left) g.drawLine(x, y + (top ? r : 0), x, y2 - (bottom ? r : 0));
        if (right) g.drawLine(x2, y + (top ? r : 0), x2, y2 - (bottom ? r : 0));
        if (top && left) g.drawArc(x, y, 2 * r, 2 * r, 90, 90);
        if (top && right) g.drawArc(x2 - 2 * r, y, 2 * r, 2 * r, 0, 90);
        if (bottom && left) g.drawArc(x, y2 - 2 * r, 2 * r, 2 * r, 180, 90);
        if (bottom && right) g.drawArc(x2 - 2 * r, y2 - 2 * r, 2 * r, 2 * r, 270, 90);
    }

    /** Cuts the r-square at (sx, sy) from the shape and puts back the circle of radius r at (cx, cy). */
    private static void round(Area shape, int sx, int sy, int r, int cx, int cy) {
        Area corner = new Area(new Rectangle(sx, sy, r, r));
        corner.subtract(new Area(new Ellipse2D.Double(cx - r, cy - r, 2 * r, 2 * r)));
        shape.subtract(corner);
    }
}
