/*
 * Paints a connector line on top of the panel's children, reading the start point, current point,
 * active flag and count from the shared drag state. Nothing is drawn until a side chooser is set
 * and both points exist. The chooser decides which side a loop or arc bends toward, and a positive
 * count adds a "+N" label next to the start point.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class ConnectorLinePanel extends JPanel
{
   private ScopeTablePanel sideChooser;
   private final DragState lineModel;

   public ConnectorLinePanel(LayoutManager layout, DragState dragState) {
      super(layout);
      lineModel = dragState;
   }

   public void setSideChooser(ScopeTablePanel chooser) {
      sideChooser = chooser;
   }

   public void paint(Graphics graphics) {
      super.paint(graphics);
      if ((graphics instanceof Graphics2D) && (sideChooser != null)) {
         // A count above zero marks a line that stands for several connections and triggers the
         // "+N" label further down.
         boolean isMultipleLine = lineModel.getCount() > 0;
         int arrowCount = lineModel.getCount();
         Point toPoint = lineModel.getPoint();
         Point fromPoint = lineModel.getStartPoint();
         if (toPoint != null && fromPoint != null) {
            Graphics2D g2 = (Graphics2D)graphics;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // An active drag uses a 2.5 pixel stroke; an inactive line uses a thin 0.5 pixel
            // stroke.
            if (lineModel.isActive()) {
               if (isMultipleLine) {
                  g2.setStroke(new BasicStroke(2.5F));
               } else {
                  g2.setStroke(new BasicStroke(2.5F));
               }
            } else {
               g2.setStroke(new BasicStroke(0.5F));
            }
            graphics.setColor(Color.DARK_GRAY);
            if (lineModel.isActive() && lineModel.getPoint().equals(fromPoint)) {
               // isLeftHalf is asked in the chooser component's coordinates, so the start point is
               // first converted from this panel's space.
               Point locationPoint = SwingUtilities.convertPoint(this, fromPoint, sideChooser.getComponent());
               // Java arc angles run counter-clockwise from three o'clock, so a start of 270 with
               // a 180 degree sweep draws the right half of the 10 pixel circle and 90 draws the
               // left half; a point in the chooser's left half gets an arc bulging right.
               int rightSide = sideChooser.isLeftHalf(locationPoint) ? 270 : 90;
               graphics.drawArc(toPoint.x - 5, toPoint.y -5, 10, 10, rightSide, 180);
            } else if (lineModel.isActive() && toPoint.x == fromPoint.x) {
               Point locationPoint = SwingUtilities.convertPoint(this, fromPoint, sideChooser.getComponent());
               int offset = sideChooser.isLeftHalf(locationPoint) ? 10 : -10;
               graphics.drawLine(toPoint.x, toPoint.y, toPoint.x + offset, toPoint.y);
               graphics.drawLine(toPoint.x + offset, toPoint.y, fromPoint.x + offset, fromPoint.y);
               graphics.drawLine(fromPoint.x, fromPoint.y, fromPoint.x + offset, fromPoint.y);
            } else {
               graphics.drawLine(toPoint.x, toPoint.y, fromPoint.x, fromPoint.y);
            }
            if (isMultipleLine) {
               int horz = fromPoint.x;
               // When the line runs leftward the label is moved left by its width plus 2, so it
               // sits on the far side of the start point; a 14 pixel wide "+3" at x 100 is drawn
               // at x 84.
               if (toPoint.x < fromPoint.x) {
                  horz -= graphics.getFontMetrics().getStringBounds(new StringBuffer().append("+").append(arrowCount).toString(), graphics).getBounds().width + 2;
               }
               graphics.drawString(new StringBuffer().append("+").append(arrowCount).toString(), horz, fromPoint.y + 2);
            }
         }
      }
   }
}
