/*
 * Draws the rounded border from 10 pixels left of the component and 10 pixels wider, so only its
 * left edge reaches past the bounds.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class CenterPaddedBorder
  extends RoundedBorder
{
  CenterPaddedBorder(ConnectionCellView msp, int size)
  {
    super(2);
  }
  
  public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    super.paintBorder(c, g, x - 10, y, width + 10, height);
  }
}
