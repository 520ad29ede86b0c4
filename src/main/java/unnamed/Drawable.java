package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPanel;

/**
 * Draws the links between the given nodes of a diagram panel.
 */
public interface Drawable {
    void drawLinks(JPanel panel, Graphics2D graphics, Point point, Node node, Node[] nodes);
}
