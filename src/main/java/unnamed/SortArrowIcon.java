/*
 * Paints an 8-pixel square sort arrow as a filled triangle in the component's foreground colour,
 * or gray when no component is given; the direction is fixed when the icon is made.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The small triangle in a sorted column's header: pointing up, or down when the order is
 * reversed.
 */
final class SortArrowIcon implements Icon
{
    private static final int SIZE = 8;

    private final boolean down;

    SortArrowIcon(boolean down)
    {
        this.down = down;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        g.setColor(c == null ? java.awt.Color.GRAY : c.getForeground());
        // The triangle spans rows y + 1 to y + 6 of the 8-pixel box, so y = 0 gives top 1 and
        // bottom 6, with the apex centred at x + 4.
        int top = y + 1, bottom = y + SIZE - 2;
        if (down)
        {
            // Down: the base lies along the top row and the apex at the bottom centre.
            g.fillPolygon(new int[] {x, x + SIZE, x + SIZE / 2}, new int[] {top, top, bottom}, 3);
        }
        else
        {
            g.fillPolygon(new int[] {x, x + SIZE, x + SIZE / 2}, new int[] {bottom, bottom, top}, 3);
        }
    }

    public int getIconWidth()
    {
        return SIZE;
    }

    public int getIconHeight()
    {
        return SIZE;
    }
}
