/*
 * Swing border that paints a filled, anti-aliased rounded rectangle behind the component and
 * outlines it, with the corner size derived from the thickness.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.border.AbstractBorder;

public class RoundedBorder extends AbstractBorder
{

    public RoundedBorder(int thickness)
    {
        stroke = new BasicStroke(0.5F);
        overlays = new ArrayList();
        this.thickness = thickness;
    }

    public RoundedBorder(int i, Color lineColor)
    {
        this(i);
        // A null color means the outline uses the component's foreground.
        color = lineColor;
    }

    /**
     * Fixes the thickness at 3; leftRight and rightGap shrink the left and right insets.
     */
    public RoundedBorder(final int topBottom, final int leftRight, final int rightGap) {
        this(3);
        this.horizontalGap = leftRight;
        this.verticalGap = rightGap;
    }

    public final void setColor(final Color color) {
        this.color = color;
    }

    public Insets getBorderInsets(final Component component) {
        // Gaps reduce the side insets, never below 0; for example, thickness 3 with a gap of 1
        // gives 2, and with a gap of 5 gives 0.
        final int left = Math.max(0, this.thickness - this.horizontalGap);
        final int right = Math.max(0, this.thickness - this.verticalGap);
        return new Insets(this.thickness, left, this.thickness, right);
    }

    public void paintBorder(final Component component, final Graphics graphics, final int x, final int y, final int width, final int height) {
        // The corner arc is 3.5 times the thickness, rounded down by integer division; thickness 3
        // gives 10.
        final int arcWidth = this.thickness * 7 / 2;
        final int arcHeight = this.thickness * 7 / 2;
        // Drawing on a copy keeps the hint, paint and stroke changes away from the caller's
        // Graphics; dispose releases the copy.
        final Graphics2D g2 = (Graphics2D)graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Opaque components are first filled with the parent's background, so the area outside the
        // rounded corners matches the parent. This needs a non-null parent.
        if (component.isOpaque()) {
            g2.setColor(component.getParent().getBackground());
            g2.fillRect(x, y, width, height);
        }
        g2.setPaint(component.getBackground());
        g2.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        // Each overlay paint is filled over the background in list order.
        final Iterator<Paint> iterator = (Iterator<Paint>)this.overlays.iterator();
        while (iterator.hasNext()) {
            final Paint paint = iterator.next();
            g2.setPaint(paint);
            g2.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
        if (this.color == null) {
            g2.setColor(component.getForeground());
        }
        else {
            g2.setColor(this.color);
        }
        g2.setStroke(this.stroke);
        // Shrinking by one pixel keeps the outline inside the width-by-height area.
        g2.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
        g2.dispose();
    }

    private Color color;
    private int thickness;
    private Stroke stroke;
    private List overlays;
    private int horizontalGap;
    private int verticalGap;
}
