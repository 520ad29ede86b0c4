package unnamed;

/**
 * Transport channel failure detection and protection modes.
 */
public final class ProtectionMode extends EncodedEnum
{
    /**
     * Codec key for this enumeration.
     */
    public static final EnumCodec encodingKey;
    
    /**
     * No failure detection.
     */
    public static final ProtectionMode noDetection;
    
    /**
     * Rapid failure detection and protection.
     */
    public static final ProtectionMode rapidProtection;
    private static final Class enumType;
    
    static
    {
        Class h;
        // enumType is read before its assignment, so it is null here and the class always comes
        // from the array type.
        h = ProtectionMode.enumType;
        if (h == null)
        {
            h = (new ProtectionMode[0]).getClass().getComponentType();
        }
        enumType = h;
        
        encodingKey = new EnumCodec(
            "transport channel encoding",
            h, new EncodingFactory());
        // The codes 0, 1 and 2 are serialized values, so they must stay stable.
        noDetection = new ProtectionMode("No Failure Detection (ES Compatibility)", 
            0);
        // Code 1 has an instance but no named field.
        new ProtectionMode("Rapid Failure Detection", 1);
        rapidProtection = new ProtectionMode("Rapid Failure Detection and Protection", 
            2);
    }

    
    /**
     * Constructor.
     * 
     * @param label text to decorate the enum so we know what it is.
     * @param value protocol serialized value.
     */
    public static final ProtectionMode DEFAULT = noDetection;
    /** Codes 0 and 1 under the names the Ethernet settings use. */
    public static final ProtectionMode DAC_COMPATIBLE = noDetection;
    public static final ProtectionMode AM_CAPABLE = (ProtectionMode) getEnumerationEntry(enumType, 1);

    /** Every transport channel mode, in code order. */
    public final ProtectionMode[] getValues()
    {
        EncodedEnum[] all = encodingKey.getEntries();
        return (ProtectionMode[]) java.util.Arrays.copyOf(all, all.length, ProtectionMode[].class);
    }

    ProtectionMode(final String label, final int value)
    {
        super(label, value);
    }
    
}
