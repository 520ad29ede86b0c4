package unnamed;

import java.awt.Color;

/**
 * A style with a white background
 */
public final class WhiteBackgroundStyle
               implements ColoredLabelSource
{
    /**
     * Returns a white color
     * 
     * @return a white color
     */
    public Color getColor()
    {
        return Color.white;
    }

    /**
     * Returns no label
     * 
     * @return no label
     */
    public wmt.common.components.LineStyle getLabel()
    {
        // Null: this style supplies no label.
        return null;
    }
}
