/*
 * Fixed set of port settings, each pairing a display name with a duplex code and a speed code,
 * plus a lookup that maps a code pair back to its constant. Only the private constructor creates
 * instances, so fromValues always hands back one of these shared constants and they can be
 * compared by identity.
 */
package unnamed;

// To facilitate combining the 2 choices into 1 and then splitting them back out again.
// Duplex: 1 = half, 2 = full; speed: 1 = 10, 2 = 100, 3 = 1000 Mbps; 0 in either means auto.
public final class EthernetPortDuplexSpeed
{
    public static final EthernetPortDuplexSpeed AUTO = new EthernetPortDuplexSpeed("Auto", 0, 0);
  
    public static final EthernetPortDuplexSpeed HALF_10 = new EthernetPortDuplexSpeed("10 Mbps - Half", 1, 1);
    public static final EthernetPortDuplexSpeed FULL_10 = new EthernetPortDuplexSpeed("10 Mbps - Full", 2, 1);
    
    public static final EthernetPortDuplexSpeed HALF_100 = new EthernetPortDuplexSpeed("100 Mbps - Half", 1, 2);
   
    public static final EthernetPortDuplexSpeed FULL_100 = new EthernetPortDuplexSpeed("100 Mbps - Full", 2, 2);
    
    /**
     * Unlike the other constants, HALF_1000 is private, so callers reach it only through
     * fromValues(1, 3).
     */
    private static EthernetPortDuplexSpeed HALF_1000 = new EthernetPortDuplexSpeed("1000 Mbps - Half", 1, 3);
       
    public static final EthernetPortDuplexSpeed FULL_1000 = new EthernetPortDuplexSpeed("1000 Mbps - Full", 2, 3);
    
    private final String name;
    private final int duplex;
    private final int speed;
    
    private EthernetPortDuplexSpeed(final String name, final int duplex, final int speed)
    {
        super();
        // The name is what toString returns, so it must not be null. The assert checks this only
        // when assertions are enabled.
        assert name != null;
        this.name = name;
        this.duplex = duplex;
        this.speed = speed;
    }

    public final String toString()
    {
        return this.name;
    }

    public final int getDuplex()
    {
        return this.duplex;
    }

    public final int getSpeed()
    {
        return this.speed;
    }
  
    public static EthernetPortDuplexSpeed fromValues(final int duplex, final int speed)
    {
        // A zero in either code yields AUTO whatever the other code is, so (0, 3) and (2, 0) both
        // give AUTO. Because this test comes before the switch, zero never reaches the error
        // branches.
        if (duplex == 0 || speed == 0) return AUTO;
       
        switch (duplex)
        {
            case 1:
            switch (speed)
            {
                case 1:
                return HALF_10;
                case 2:
                return HALF_100;
                case 3:
                return HALF_1000;
                default:
                // Any speed outside 1 to 3 throws IllegalArgumentException with the rejected speed
                // in the message. For example, duplex 1 with speed 4 gives
                // 'EthernetPortDuplexSpeed '4' not supported.
                throw new IllegalArgumentException(new StringBuffer().append('\'').append("EthernetPortDuplexSpeed ").append('\'').append(speed).append('\'').append(' ').append("not supported").toString());
            }
            
            case 2:
            switch (speed)
            {
                case 1:
                return FULL_10;
                case 2:
                return FULL_100;
                case 3:
                return FULL_1000;
                default:
                throw new IllegalArgumentException(new StringBuffer().append('\'').append("EthernetPortDuplexSpeed ").append('\'').append(speed).append('\'').append(' ').append("not supported").toString());
            }
            
            default:
            // A duplex other than 0, 1 or 2 throws here, with the rejected duplex in the message.
            // Duplex 3 with speed 2 fails even though the speed is valid, and a negative duplex
            // lands here too.
            throw new IllegalArgumentException(new StringBuffer().append('\'').append("EthernetPortDuplexSpeed ").append('\'').append(duplex).append('\'').append(' ').append("not supported").toString());
        }
    }
}
