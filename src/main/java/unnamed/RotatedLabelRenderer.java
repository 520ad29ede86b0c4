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
    * @param graphics2d graphics to which the label should be drawn
    * @param panelWidth panel width
    */
   public final void paintLabel(Graphics2D graphics2d, int panelWidth)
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
         JComponent jcomponent=(JComponent) iterator.
            next();
         i+=jcomponent.getHeight();
      }

      int j=i;
      // Fill the background
      graphics2d.setColor(BACKGROUND_COLOR);
      // The background is filled even when there is no label.
      graphics2d.fillRect(0,point.y,
         panelWidth-1,
         j);
      AffineTransform affinetransform=graphics2d.getTransform();
      AffineTransform rotated;
      (rotated=new AffineTransform(affinetransform)).translate(point.x+panelWidth/2,point.y+j/2);
      // Maps (x, y) to (y, -x), so text runs from bottom to top.
      rotated.concatenate(new AffineTransform(0.0F,-1F,1.0F,0.0F,0.0F,0.0F));
      if(label!=null)
      {
         graphics2d.setTransform(rotated);
         FontMetrics fontmetrics=graphics2d.getFontMetrics();
         graphics2d.setColor(GRAY_COLOR);
         // The negative half width centres the text. The baseline shift is round(ascent*0.65/2):
         // ascent 12 gives 4.
         graphics2d.drawString(label,-fontmetrics.stringWidth(label)/2,Math.
            round(fontmetrics.getAscent()*0.65F/2.0F));
         // Restores the caller's transform.
         graphics2d.setTransform(affinetransform);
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
