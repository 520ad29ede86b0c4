package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PortRole;

/******************************************************************************
*				L i n k S t a t u s I c o n
******************************************************************************/


final
class LinkStatusIcon
    implements Icon
{
    /**
     * Holds a private copy of the PhysicalLocation set, so later changes to the caller's set do
     * not alter the icon.
     */
    private		final		Set		states;
    private		final		PortFlagSet		indicators;
    private		final		ModulationProfile		layout;

    private		final		int				iconHeight;

    		final		String				label;

    /**
     * Recorded on every paint. All fill helpers offset by it, so drawing coordinates stay
     * icon-relative.
     */
    private				int				originX;
    private				int				originY;

    private final static		Color	BLACK_COLOR = Color.BLACK;
        private final static		Color	WHITE_COLOR = Color.WHITE;
    private final static		Color	GRAY_COLOR = new Color( 0x66, 0x66, 0x66 );
    /**
     * The background is fully transparent, so only the black panel and the cells show.
     */
    private final static		Color	TRANSPARENT_COLOR = new Color( 0x00, 0x00, 0x00, 0x00 );

    private final static		Font	LABEL_FONT = new Font( "Dialog", Font.PLAIN, 10 );

    /**************************************************************************
    *				L i n k S t a t u s I c o n
    **************************************************************************/

    LinkStatusIcon( Set states )
    {
        // The copy must exist before buildIndicators, which iterates this.states.
        this.states = new HashSet( states );
        this.indicators = buildIndicators();

        // The set must not be empty, and every entry must share one group kind, because the first
        // entry's kind picks the layout. With assertions off, an empty set fails at next().
        assert this.states.size() > 0;
        GroupKind kind = ((PhysicalLocation) this.states.iterator().next()).getGroupKind();
        assert allSameKind( this.states, kind );
        this.layout = new ModulationProfile( this, kind );

        this.label = buildLabel();
        // Height is 5 pixels per row plus 1, with at least two rows: a limit of 3 gives 16, and a
        // limit of 0 to 2 gives 11.
        this.iconHeight = 1 + 5 * ( Math.max( this.layout.getLimit(), 2 ) );
    }

    /**************************************************************************
    *				b u i l d L a b e l
    **************************************************************************/

    private String buildLabel()
    {
        List state;

        // Sorting makes the label order independent of hash order, and duplicate names collapse to
        // one.
        Collections.sort( state = new ArrayList( this.states ) );

        List names = new ArrayList();
        for ( int i = 0; i < state.size(); i++ )
        {
            PhysicalLocation locator = (PhysicalLocation) state.get( i );

            String name = locator.getName();
            // A single state whose kind hides labels blanks the whole label.
            if ( locator.getGroupKind().hidesLabel() )
                return( "" );
            else if ( !names.contains( name ) )
                names.add( name );
        }

        // At most two distinct names are expected, joined without spaces, for example "A,B".
        assert names.size() <= 2;
        StringBuffer buffer = new StringBuffer();
        for ( int i = 0; i < names.size(); i++ )
        {
            String name = (String) names.get( i );
            if ( i > 0 )
                buffer.append( "," );
            buffer.append( name );
        }
        return( buffer.toString() );
    }

    /**************************************************************************
    *				b u i l d I n d i c a t o r s
    **************************************************************************/

    private PortFlagSet buildIndicators()
    {
        PortFlagSet indicators = new PortFlagSet( this );
        Iterator s = this.states.iterator();
        while ( s.hasNext() )
        {
            PhysicalLocation locator = (PhysicalLocation) s.next();
            // PRIMARY_MASTER also counts as a master; each master adds one marker triangle, and at
            // most two are allowed.
            if ( locator.getRole() == PortRole.PRIMARY )
                indicators.addFirst( locator.getIndex() );
            else if ( locator.getRole() == PortRole.PRIMARY_MASTER )
            {
                indicators.addFirst( locator.getIndex() );
                indicators.increment();
            }
            else if ( locator.getRole() == PortRole.SECONDARY )
                indicators.addSecond( locator.getIndex() );
            else if ( locator.getRole() == PortRole.TERTIARY )
                indicators.addThird( locator.getIndex() );
            else
                assert false;
        }
        assert indicators.getCount() <= 2;
        return( indicators );
    }

    /**************************************************************************
    *				p a i n t I c o n
    **************************************************************************/

    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        this.originX = x;
        this.originY = y;

        // Background

        setAntialiasing( g, false );
        // The whole icon is cleared first. The black panel then covers x 24 to 94 at full height.
        fillBox( g, TRANSPARENT_COLOR, 0, 0, this.getIconWidth(), this.getIconHeight() );
        fillBox( g, BLACK_COLOR, 24, 0, 70, this.iconHeight );

        // Primary ports

        for ( int i = 1; i <= this.layout.getWidth(); i++ )
        {
            boolean active = this.indicators.containsFirst( i );
            Point upperLeft = computePortCoordinate( i, this.layout.getWidth() );
            fillCell( g, active, upperLeft.x, upperLeft.y, 19, 4 );
        }

        // Tertiary ports, all in the last row

        for ( int i = 1; i <= this.layout.getStep(); i++ )
        {
            boolean active = this.indicators.containsThird( i );
            // Every tertiary index maps to the same point in the last layout row.
            Point upperLeft = computeTdmPortCoordinate( i, this.layout.getLimit() );
            fillCell( g, active, upperLeft.x, upperLeft.y, 39, 4 );
        }

        // Secondary ports

        for ( int i = 1; i <= this.layout.getDepth(); i++ )
        {
            boolean active = this.indicators.containsSecond( i );
            // Secondary cells stack down a column at x 85, 10 pixels apart.
            Point upperLeft = computeVirtualContainerCoordinate( i );
            fillCell( g, active, upperLeft.x, upperLeft.y, 8, 9 );
        }

        // Master markers

        if ( indicators.getCount() > 0 )
            fillBox( g, BLACK_COLOR, 94, 5, 10, 1 );

        // Markers start at x 104 and are 11 pixels apart. A white diamond over a slightly larger
        // black one gives an outlined marker; two masters are centred at 104 and 115.
        for ( int i = 1; i <= indicators.getCount(); i++ )
        {
            int x2 = 104 + 11 * ( i - 1 );
            fillTriangle( x2, 5, 5, g, BLACK_COLOR );
            fillTriangle( x2, 5, 4, g, WHITE_COLOR );
        }

        // Label

        setAntialiasing( g, true );
        g.setColor( BLACK_COLOR );
        g.setFont( LABEL_FONT );
        Graphics2D g2d = (Graphics2D) g;
        FontMetrics metrics = g2d.getFontMetrics( LABEL_FONT );
        int h = metrics.getHeight();
        x = this.originX + 4;
        // The baseline is the icon's mid-height plus half the font height, which roughly centres
        // the text.
        y = this.originY + this.getIconHeight() / 2 + h / 2;
        g.drawString( this.label, x, y );
    }

    /**************************************************************************
    *				g e t I c o n W i d t h
    **************************************************************************/

    public int getIconWidth()
    {
        // The fixed width of 124 fits the panel, which ends at 94, plus two markers reaching x
        // 120.
        return( 124 );
    }

    /**************************************************************************
    *				g e t I c o n H e i g h t
    **************************************************************************/

    public int getIconHeight()
    {
        return( this.iconHeight );
    }

    /**************************************************************************
    *				s e t A n t i a l i a s i n g
    **************************************************************************/

    private static void setAntialiasing( Graphics g, boolean onOff )
    {
        Graphics2D g2d = (Graphics2D) g;
        Object aliasingHint = onOff ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, aliasingHint );
    }

    /**************************************************************************
    *				f i l l C e l l
    **************************************************************************/

    private void fillCell
    (
        Graphics         g,
        boolean          active,
        int              x,
        int              y,
        int              width,
        int              height
    )
    {
        Color color = active ? WHITE_COLOR : GRAY_COLOR;
        fillBox( g, color, x, y, width, height );
    }

    /**************************************************************************
    *				f i l l B o x
    **************************************************************************/

    private void fillBox
    (
        Graphics         g,
        Color            color,
        int              x,
        int              y,
        int              width,
        int              height
    )
    {
        g.setColor( color );
        g.fillRect( x + this.originX, y + this.originY, width, height );
    }

    /**************************************************************************
    *				f i l l T r i a n g l e
    **************************************************************************/

    private void fillTriangle( int x, int y, int depth, Graphics g, Color color )
    {
        g.setColor( color );

        // The points run left, top, right, bottom and back to left around y 5. Filling again one
        // pixel higher makes the diamond one pixel taller.
        int[] xPoints = new int[]{ x - depth, x, x + depth, x,         x - depth };
        int[] yPoints = new int[]{ 5,         5 - depth, 5, 5 + depth, 5 };
        Polygon polygon = new Polygon( xPoints, yPoints, 5 );
        polygon.translate( this.originX, this.originY );
        g.fillPolygon( polygon );
        polygon.translate( 0, -1 );
        g.fillPolygon( polygon );
    }

    /**************************************************************************
    *				c o m p u t e P o r t C o o r d i n a t e
    **************************************************************************/

    private Point computePortCoordinate( int number, int count )
    {
            assert ( number >= 1 ) && ( number <= count ) : new StringBuffer().append( number ).append( " " ).append( this.layout.getDescription() ).toString();
        // Numbers run three to a row, and the column is 0, 1 or 2 for 1, 2 or 3. The last number
        // is always forced right: with a count of 4, number 4 lands at row 1, column 2, x 65.
        int row =  ( number - 1 ) / 3;
        int column = ( number + 2 ) % 3;
            if ( number == count )
            {
                column = 2;
            }
        return( new Point( 25 + column * 20, 1 + row * 5 ) );
    }

    /**************************************************************************
    *				c o m p u t e V i r t u a l C o n t a i n e r C o o r d i n a t e
    **************************************************************************/

    private static Point computeVirtualContainerCoordinate( int number )
    {
        return( new Point( 85, 1 + ( number - 1 ) * 10 ) );
    }

    /**************************************************************************
    *				c o m p u t e T d m P o r t C o o r d i n a t e
    **************************************************************************/

    private static Point computeTdmPortCoordinate( int number, int count )
    {
        return( new Point( 25, 1 + ( count - 1 ) * 5 ) );
    }

    /**************************************************************************
    *				a l l S a m e K i n d
    **************************************************************************/

    private static boolean allSameKind( Set set, GroupKind kind )
    {
        // An empty set counts as all the same kind.
        boolean allSame = true;
        Iterator s = set.iterator();
        while ( s.hasNext() )
        {
            PhysicalLocation locator = (PhysicalLocation) s.next();
            if ( locator.getGroupKind() != kind )
            {
                allSame = false;
                break;
            }
        }
        return( allSame );
    }
}
