/*
 * Draws the rounded border 10 pixels wider than the component, so only its right edge reaches past
 * the bounds; constructor arguments are ignored.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class RightPaddedBorder
  extends RoundedBorder
{
  RightPaddedBorder(ConnectionCellView msp, int size)
  {
    super(2);
  }
  
  public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    super.paintBorder(c, g, x, y, width + 10, height);
  }
}
