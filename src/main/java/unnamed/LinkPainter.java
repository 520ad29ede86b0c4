/*
 * Marks node 1 selected and clears node 2's highlight, then draws two triangles of segments
 * through node 1: nodes 0, 4 and 1 in line colour 0, then nodes 3, 5 and 1 in line colour 1.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;

import javax.swing.JPanel;

final class LinkPainter
    implements Drawable {

    LinkPainter() {
    }

    /**
     * The array needs at least six entries, since indices 0 to 5 are read directly.
     */
    public final void drawLinks(JPanel jpanel, Graphics2D graphics2d, Point point, Node node, Node anode[]) {
        anode[1].setSelected(true);
        anode[2].setHighlighted(false);
        graphics2d.setColor(LinkRenderer.lineColor(0, jpanel));
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[0], anode[4]);
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[0], anode[1]);
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[1], anode[4]);
        graphics2d.setColor(LinkRenderer.lineColor(1, jpanel));
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[3], anode[5]);
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[3], anode[1]);
        LinkRenderer.drawSegment(jpanel, graphics2d, anode[1], anode[5]);
    }
}
