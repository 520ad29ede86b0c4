/*
 * Value type for a four-byte OSPF area id, compared by content and written and parsed in
 * dotted-decimal form such as 0.0.0.1. The no-argument form is the all-zero area, which isZero
 * reports as true.
 */
package unnamed;

import java.util.Arrays;
import java.util.StringTokenizer;

public final class OspfArea
{
    private final byte[] octets;
    
    public OspfArea()
    {
        this( new byte[]{ 0, 0, 0, 0 } );
    }

    /**
     * Any length other than 4 is rejected. A null array fails with NullPointerException on the
     * length check.
     */
    public OspfArea( byte[] octets )
    {
        if ( octets.length != 4 )
        {
            throw new IllegalArgumentException(
                "OSPF Area must have 4 octets" );
        }

        this.octets = octets;
    }

    public final byte[] getOctets()
    {
        return octets;
    }

    public final boolean equals( Object other )
    {
        if ( this == other )
            return true;

        if ( ( other == null ) ||
             ( getClass() != other.getClass() ) )
        {
            return false;
        }

        final OspfArea area = ( OspfArea )other;

        if ( !Arrays.equals( octets, area.octets ) )
            return false;

        return true;
    }

    public final int hashCode()
    {
        int result = 0;
        return result;
    }

    public final String toString()
    {
        StringBuffer string = new StringBuffer();
        
        for ( int i = 0; i < octets.length; i++ )
        {
            int    octet = octets[ i ];

            if ( i != 0 )
            {
                string.append( "." );
            }

            // Masking turns the signed byte into the range 0..255; for example, a stored -56
            // prints as 200.
            string.append( octet & 0xff );
        }

        return string.toString();
    }

    public static OspfArea parse( String text )
    {
        final byte[] octets = new byte[ 4 ];
        
        final String value = ( text.trim() );

        // Empty fields are refused before tokenizing because StringTokenizer skips them silently:
        // "1..2.3.4" would otherwise give four tokens and pass.
        if ( value.startsWith( "." ) ||
             value.endsWith( "." ) ||
             ( value.indexOf( ".." ) >= 0 ) )
        {
            throw new NumberFormatException( "Too many dots" );
        }

        StringTokenizer tokens =
            new StringTokenizer( value, "." );

        // Exactly four fields are required. Fewer fields raise the same "Too many dots" message,
        // for example "10.0.1".
        if ( tokens.countTokens() != octets.length )
        {
            throw new NumberFormatException( "Too many dots" );
        }

        for ( int i = 0; i < octets.length; i++ )
        {
            String token = tokens.nextToken();
            int    octet = Integer.parseInt( token );

            // Integer.parseInt already throws NumberFormatException for non-numbers. Values
            // outside 0..255 are rejected here, and in-range values such as 200 are stored as the
            // byte -56.
            if ( ( octet < 0 ) || ( octet > 0xff ) )
            {
                throw new NumberFormatException( "Unsigned byte value out of range" );
            }

            octets[ i ] = ( byte )octet;
        }

        return new OspfArea( octets );
    }

    public final boolean isZero()
    {
        for ( int i = 0; i < octets.length; i++ )
        {
            if ( octets[ i ] != 0 )
                return false;
        }

        return true;
    }
}
