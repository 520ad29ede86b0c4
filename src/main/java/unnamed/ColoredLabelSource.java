/*
 * Lets an implementer provide a LineStyle label and a Color.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.LineStyle;

public interface ColoredLabelSource
{
  LineStyle getLabel();
  
  Color getColor();
}
