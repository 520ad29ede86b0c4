/*
 * Describes one plotted line style: a name, an optional color and a one-unit BasicStroke, plus a
 * sequence number taken from a static counter at construction. Styles sort by that number, so
 * creation order is sort order. The color accessors fall back when no color was given: black for
 * the line and a fully transparent color for the fill.
 */
package wmt.common.components;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

public final class LineStyle
    implements Comparable
{
    private final String
        name;
    private final Color
        color;
    private final Stroke
        stroke;

    private final int
        id;
    /**
     * Incremented once per constructed style; the first style gets id 0.
     */
    private static int
        nextId =
            0;

    private static final Color
        defaultColor =
            new Color( 0, true );

    public LineStyle( String s )
    {
        this( s, null );
    }

    public LineStyle( String s, Color color )
    {
        this( s, color, 1.0f );
    }

    private LineStyle( String s, Color color, float f )
    {
        name =
            s;
        this.color =
            color;
        id =
            nextId++;
        stroke =
            new BasicStroke(
                1.0f );
    }

    public final String getName()
    {
        return name;
    }

    public final Color getColor()
    {
        if ( color == null )
            return Color.black;
        return color;
    }

    /**
     * Blends the line color toward white: each channel c maps to c*48/256+208, so 255 stays 255
     * and 0 becomes 208, with alpha 224.
     */
    public final Color getHighlightColor()
    {
        Color color =
            getColor();

        return
            new Color(
                color.getRed() * 48 / 256 + 208,
                color.getGreen() * 48 / 256 + 208,
                color.getBlue() * 48 / 256 + 208,
                224 );
    }

    public final int getId()
    {
        return id;
    }

    public final int compareTo( Object o )
    {
        LineStyle line =
            (LineStyle)o;
        // Negative when this style was created before o, positive when after.
        return id - line.id;
    }

    /**
     * Same RGB at alpha 32 out of 255; with no color it returns defaultColor, ARGB 0, which is
     * fully transparent.
     */
    public final Color getFillColor()
    {
        if ( color == null )
            return defaultColor;
        else
            return new Color(
                color.getRed(),
                color.getGreen(),
                color.getBlue(),
                32 );
    }

    public final Stroke getStroke()
    {
        return stroke;
    }
}
