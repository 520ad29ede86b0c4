package unnamed;

/**
 * Ethernet port signaling type indication.
 */
public final class MdixMode extends EncodedEnum
{
    /**
     * Serialization type for port signal type.
     */
    public static final EnumCodec typeKey;
    
    /**
     * Auto negotaion option.
     */
    public static final MdixMode auto;
    
    /**
     * MDI-X mode.
     */
    public static final MdixMode mdiX;
    
    /**
     * MDI mode.
     */
    public static final MdixMode mdi;
    
    /**
     * Enumerated type.
     */
    private static Class enumType;
    
    
    static
    {
        // enumType is still null on first use, so the class is derived from the array's component
        // type and cached.
        Class clazz = enumType;
        if (clazz == null)
        {
            clazz = (new MdixMode[0]).getClass().getComponentType();
            enumType = clazz;
        }
        
        
        // The codec is created before the entries. The codes 0, 1 and 2 are the serialized values
        // that fromCode looks up.
        typeKey = new EnumCodec(
            "ethernet port mdix",
            clazz, new NumericValueFactory());
        auto = new MdixMode("Auto", 0);
        mdiX = new MdixMode("MdiX", 1);
        mdi = new MdixMode("Mdi", 2);
    }

    
    /**
     * Constructor.
     */
    MdixMode(final String name, final int code)
    {
        super(name, code);
    }
    

    /**
     * Converts integer representation back into an enumerated value.
     */
    public static MdixMode fromCode(final int code)
    {
        // The same lazy lookup is repeated because enumType is not final.
        Class clazz = enumType;
        if (clazz == null)
        {
            clazz = (new MdixMode[0]).getClass().getComponentType();
            enumType = clazz;
        }
        return (MdixMode)getEnumerationEntry(
            clazz, code);
    }
    
}
