package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import wmt.common.components.LayeredPanel;

/**
 * Renders a rotated label beside a group of components
 */
public final class RotatedLabelRenderer
{
   private final String label;
   private final List   components=new ArrayList();

   /**
    * Built with alpha, so the fill can be translucent.
    */
   public static final Color BACKGROUND_COLOR=new Color(-3092272,true);
   public static final Color GRAY_COLOR   = new Color(0x808080);

   /**
    * Constructor
    *
    * @param s label
    */
   public RotatedLabelRenderer(String s)
   {
      label=s;
   }

   /**
    * Renders this label for the given panel width
    *
    * @param g2 graphics to which the label should be drawn
    * @param panelWidth panel width
    */
   public final void paintLabel(Graphics2D g2, int panelWidth)
   {
      // Get the location of the first component
      Point point=( (JComponent) components.get(0)).
         getLocation();
      // Calculate the total height
      int i=0;
      // get(0) above throws if no component was added. The band spans the first component's top
      // plus the summed heights of all of them.
      RotatedLabelRenderer renderer=this;
      for(Iterator iterator=renderer.components.iterator(); iterator.hasNext();)
      {
         JComponent component=(JComponent) iterator.
            next();
         i+=component.getHeight();
      }

      int j=i;
      // Fill the background
      g2.setColor(BACKGROUND_COLOR);
      // The background is filled even when there is no label.
      g2.fillRect(0,point.y,
         panelWidth-1,
         j);
      AffineTransform originalTransform=g2.getTransform();
      AffineTransform rotated;
      (rotated=new AffineTransform(originalTransform)).translate(point.x+panelWidth/2,point.y+j/2);
      // Maps (x, y) to (y, -x), so text runs from bottom to top.
      rotated.concatenate(new AffineTransform(0.0F,-1F,1.0F,0.0F,0.0F,0.0F));
      if(label!=null)
      {
         g2.setTransform(rotated);
         FontMetrics metrics=g2.getFontMetrics();
         g2.setColor(GRAY_COLOR);
         // The negative half width centres the text. The baseline shift is round(ascent*0.65/2):
         // ascent 12 gives 4.
         g2.drawString(label,-metrics.stringWidth(label)/2,Math.
            round(metrics.getAscent()*0.65F/2.0F));
         // Restores the caller's transform.
         g2.setTransform(originalTransform);
      }
   }

   /**
    * Appends a panel to the list
    *
    * @param panel  panel to be added
    */
   public final void addComponent(LayeredPanel panel)
   {
      components.add(panel);
   }

}
