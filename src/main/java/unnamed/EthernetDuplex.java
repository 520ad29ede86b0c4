/*
 * Encoded enumeration of Ethernet port duplex values: Unknown -1, Auto 0, Half 1 and Full 2.
 * fromValue looks an entry up by its number, and duplexProperty is the codec for these entries.
 * Every constructor ends in the superclass constructor with just the name and value, so
 * abbreviations are never kept.
 */
package unnamed;

/**
 * Duplex of Ethernet ports.
 */
public final class EthernetDuplex
    extends EncodedEnum
{
    /**
     * A duplex property instance for encoded enumeration properties.  
     */
    public static final EnumCodec duplexProperty =
        new EnumCodec("ethernet port duplex", EthernetDuplex.class, new CodecConverter());

    private EthernetDuplex(
        final String name,
        final int value,
        final byte marker)
    {
        // The byte marker only gives this constructor a distinct signature. It passes an empty
        // abbreviation on.
        this(name, "", value);
    }

    // The abbreviation is not stored.
    private EthernetDuplex(
        final String name,
        final String abbreviation,
        final int value)
    {
        super(name, value);
    }

    EthernetDuplex(
        final String name,
        final int value)
    {
        this(name, value, (byte)0);
    }

    public static EthernetDuplex fromValue(int value)
    {
        return (EthernetDuplex)getEnumerationEntry(EthernetDuplex.class, value);
    }

    public static final EthernetDuplex unknown  = new EthernetDuplex("Unknown", "U", -1);

    public static final EthernetDuplex auto     = new EthernetDuplex("Auto",    "A",  0);

    static {
        // Half and Full are created here but kept in no field of this class.
        new EthernetDuplex("Half", "H", 1);
        new EthernetDuplex("Full", "F", 2);
    }

}
