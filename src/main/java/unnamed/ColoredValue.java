/*
 * Pairs an AWT colour with an int value; both are set at construction and never changed
 * afterwards.
 */
package unnamed;

import java.awt.Color;

final class ColoredValue
{
    private java.awt.Color color;
    private int value;
    
    public ColoredValue(java.awt.Color color, int value)
    {
        this.color = color;
        this.value = value;
    }
    
    public final java.awt.Color getColor()
    {
        return color;
    }
    
    public final int getValue()
    {
        return value;
    }
}
