package unnamed;

/**
 * Enumeration of possible modem profile types.
 */
public final class ModemProfileType extends EncodedEnum
{
    /**
     * Initialized before UNKNOWN and AUTO, because static fields are initialized in textual order.
     */
    public static final EnumCodec TYPE = new EnumCodec("Modem Profile", ModemProfileType.class, new PortFactory());

    public static final ModemProfileType UNKNOWN = new ModemProfileType("Unknown", 0);
    public static final ModemProfileType AUTO    = new ModemProfileType("Auto", 1);

    static {
        // Codes 2 to 10 have no named field; each value is created only here from its literal and
        // code.
        new ModemProfileType("Standard (RAC 30)", 2);
        new ModemProfileType("RAC 30v3 Compatible", 3);
        new ModemProfileType("Standard (RAC 10)", 4);
        new ModemProfileType("Standard (RAC 40/4X)", 5);
        new ModemProfileType("Legacy (RAC 40)", 6);
        new ModemProfileType("CPM", 7);
        new ModemProfileType("Standard (RAC 60/6X)", 8);
        new ModemProfileType("UNKNOWN[9]", 9);
        new ModemProfileType("UNKNOWN[10]", 10);
    }
    
    /**
     * Constructor of the enum, open to the package for PortFactory.
     *
     * @param literal  a literal for this enum constant
     * @param code     a numeric value representing this enum constant
     */
    ModemProfileType(final String literal, final int code) {
        super(literal, code);
    }
}
