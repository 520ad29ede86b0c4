package unnamed;

/**
 * Protection locking path values.
 * Only PRIMARY and SECONDARY are user selectable.
 */
public final class ProtectionMode2 extends EncodedEnum
{
    public static final EnumCodec TYPE = new EnumCodec("Protection locking path", ProtectionMode2.class, new ProtectionModeFactory());

    /**
     * Codes 0 to 3; OFF and code 3 are not among getSelectableValues.
     */
    public static final ProtectionMode2 OFF = new ProtectionMode2( "Off (Auto)", 0 );
    public static final ProtectionMode2 PRIMARY = new ProtectionMode2( "Primary", 1 );
    public static final ProtectionMode2 SECONDARY = new ProtectionMode2( "Secondary", 2 );
    public static final ProtectionMode2 PRIMARY_AND_SECONDARY = new ProtectionMode2( "Primary and Secondary", 3 );

    ProtectionMode2( String label, int code ) {
        super( label, code );
    }

    public static ProtectionMode2 fromValue( int val )
    {
        // The cast assumes the entry registered for this class and code is a ProtectionMode2.
        return (ProtectionMode2)ProtectionMode2.getEnumerationEntry(ProtectionMode2.class, val);
    }

    /**
     * Returns a list of values that are valid user selections
     */
    public static Object[] getSelectableValues()
    {
        return new Object[]{PRIMARY, SECONDARY};
    }
}
