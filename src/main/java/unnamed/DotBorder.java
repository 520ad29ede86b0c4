/*
 * Draws a one-pixel dotted rectangle in ComponentPanel's foreground colour, inset by two pixels on
 * each side.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;


/** Dotted outline around a node of the Ethernet status diagram. */
public final class DotBorder extends AbstractBorder {
    /**
     * The dash array gives one pixel drawn and then two pixels skipped, repeating.
     */
    private static final BasicStroke DOTS = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {1, 2}, 0);

    public DotBorder(ComponentPanel item) {
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Draws on a copy so that the colour and stroke set here do not change the caller's
        // Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(ComponentPanel.foreground);
        g2.setStroke(DOTS);
        // The width and height are reduced by one so the right and bottom lines fall inside the
        // border area.
        g2.drawRect(x, y, width - 1, height - 1);
        g2.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(2, 2, 2, 2);
    }
}
