/*
 * Draws component panels, with a list of entries, onto a panel's graphics at a given point.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

public interface Renderer {
    void setItems(ComponentPanel[] items);

    void paint(JPanel panel, Graphics2D graphics, Point point, ComponentPanel[] items, List entries);
}
