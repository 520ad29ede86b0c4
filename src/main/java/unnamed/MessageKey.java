/*
 * Enumerates localized message keys as a type-safe enum. Each constant resolves its own name
 * through Localizer when it is built and keeps the result. format fills that text with arguments,
 * and createPanel, withValues and combineWith wrap keys into Accessor values. The static block
 * registers every constant, in ordinal order, with TypesafeEnum together with the element class.
 */
package unnamed;

public final class MessageKey extends TypesafeEnum
{

    /**
     * The name and ordinal go to TypesafeEnum. The lookup runs during construction, which happens
     * while the class is being initialized, so Localizer must be able to resolve names at that
     * point.
     */
    private MessageKey(String s, int i)
    {
        super(s, i);
        resourceKey = Localizer.lookup(getName());
    }

    /**
     * Passes the stored resolved text, not the constant's name, to Localizer.format along with the
     * given arguments.
     */
    public final String format(String... as)
    {
        return Localizer.format(resourceKey, as);
    }

    /**
     * Formats both keys with no arguments. It then builds a Field2 from the model, a constant
     * holding the first key's text, and the second key's text.
     */
    public static Accessor combineWith(final Accessor model, final MessageKey resource, final MessageKey tooltipResource)
    {
      return new Field2(model, 
          new ConstantValue(resource.format(new String[0])), tooltipResource.format(new String[0]));
    }
    
    /**
     * Binds this key's name, not the resolved text, to the child accessors through Localizer.bind.
     */
    public final Accessor createPanel(final Accessor... children)
    {
        return Localizer.bind(getName(), children);
    }

    /**
     * Gives the same result as createPanel.
     */
    public final Accessor withValues(final Accessor... children)
    {
        return createPanel(children);
    }

    /** The key's text as the localizer gave it. */
    public final String getKey()
    {
        return resourceKey;
    }

    /**
     * Some constants are private and non-final, yet they are still registered in the static block
     * below, so they count among the enum's values.
     */
    private static MessageKey TIME_TIME_SERVER = new MessageKey("TIME_TIME_SERVER", 0);
    
    public static final MessageKey ETH_MBPS = new MessageKey("ETH_MBPS", 1);
    
    public static final MessageKey LINK_MODULATION = new MessageKey("LINK_MODULATION", 2);
    
    public static final MessageKey LINK_CODING_GAIN = new MessageKey("LINK_CODING_GAIN", 3);
    
    public static final MessageKey FEATURE_REQUIRED = new MessageKey("FEATURE_REQUIRED", 4);
    
    public static final MessageKey COMMON_SECONDS = new MessageKey("COMMON_SECONDS", 5);
    
    public static final MessageKey ETH_DAC_TOOLTIP_TCSIZE_SIMPLE = new MessageKey("ETH_DAC_TOOLTIP_TCSIZE_SIMPLE", 6);
    
    public static final MessageKey ETH_DAC_TOOLTIP_TCSIZE = new MessageKey("ETH_DAC_TOOLTIP_TCSIZE", 7);
    
    public static final MessageKey NSM_CLOCK_SOURCE = new MessageKey("NSM_CLOCK_SOURCE", 8);
    
    private static MessageKey NSM_TRIB_CLOCK_SOURCE = new MessageKey("NSM_TRIB_CLOCK_SOURCE", 9);
    
    public static final MessageKey NSM_PRBS_PATTERN = new MessageKey("NSM_PRBS_PATTERN", 10);
    
    public static final MessageKey COMMON_INPUT = new MessageKey("COMMON_INPUT", 11);
    
    private static MessageKey COMMON_OUTPUTS = new MessageKey("COMMON_OUTPUTS", 12);
    
    public static final MessageKey COMMON_MODE = new MessageKey("COMMON_MODE", 13);
    
    private static MessageKey COMMON_TYPE = new MessageKey("COMMON_TYPE", 14);
    
    public static final MessageKey ETH_MBPS_USEAGE = new MessageKey("ETH_MBPS_USEAGE", 15);
    
    public static final MessageKey USED_LICENCED_CAPACITY = new MessageKey("USED_LICENCED_CAPACITY", 16);
    
    public static final MessageKey RING_SIZE_INFO = new MessageKey("RING_SIZE_INFO", 17);
    
    public static final MessageKey LICENCING_DISABLE_AUTO_ALLOCATION = new MessageKey("LICENCING_DISABLE_AUTO_ALLOCATION", 18);
    
    public static final MessageKey LICENCING_DISABLE_AUTO_ALLOCATION_WARING = new MessageKey("LICENCING_DISABLE_AUTO_ALLOCATION_WARING", 19);
    
    private static MessageKey MAX_CIRCUIT_SIZE_ZERO = new MessageKey("MAX_CIRCUIT_SIZE_ZERO", 20);
    
    public static final MessageKey LOW_MEMORY = new MessageKey("LOW_MEMORY", 21);
    
    private static MessageKey ETH_MAX_FRAME_SIZE = new MessageKey("ETH_MAX_FRAME_SIZE", 22);
    
    private static MessageKey DISABLED_FOR_REMOVE = new MessageKey("DISABLED_FOR_REMOVE", 23);
    
    public static final MessageKey LOCK_OUT = new MessageKey("LOCK_OUT", 24);
    
    public static final MessageKey LOCK_OUT_TITLE = new MessageKey("LOCK_OUT_TITLE", 25);
    
    public static final MessageKey LOCK_OUT_BOOT_TIME = new MessageKey("LOCK_OUT_BOOT_TIME", 26);
    
    public static final MessageKey RFU_POWER = new MessageKey("RFU_POWER", 27);
    
    public static final MessageKey RFU_POWER_TOOLTIP = new MessageKey("RFU_POWER_TOOLTIP", 28);
    
    public static final MessageKey GPL = new MessageKey("GPL", 29);
    
    private String resourceKey;
    
    /**
     * Caches the element class of MessageKey[] for the registration call.
     */
    private static Class componentClass;

    /**
     * Holds every constant in ordinal order; a clone of it is what gets registered.
     */
    private static final MessageKey[] VALUES;

    static 
    {
        // The constants are declared above this block, so they are already built when the array is
        // filled. The array lists them in ordinal order, 0 through 29, matching the number given
        // to each constructor, so a new constant needs both a new ordinal and a place here.
        TypesafeEnum.registerValues((MessageKey[]) (VALUES = new MessageKey[] { 
            TIME_TIME_SERVER, ETH_MBPS, LINK_MODULATION, LINK_CODING_GAIN, FEATURE_REQUIRED, COMMON_SECONDS, ETH_DAC_TOOLTIP_TCSIZE_SIMPLE, ETH_DAC_TOOLTIP_TCSIZE, NSM_CLOCK_SOURCE, NSM_TRIB_CLOCK_SOURCE, NSM_PRBS_PATTERN, COMMON_INPUT, COMMON_OUTPUTS, COMMON_MODE, COMMON_TYPE, 
            ETH_MBPS_USEAGE, USED_LICENCED_CAPACITY, RING_SIZE_INFO, LICENCING_DISABLE_AUTO_ALLOCATION, LICENCING_DISABLE_AUTO_ALLOCATION_WARING, MAX_CIRCUIT_SIZE_ZERO, LOW_MEMORY, ETH_MAX_FRAME_SIZE, DISABLED_FOR_REMOVE, LOCK_OUT, LOCK_OUT_TITLE, LOCK_OUT_BOOT_TIME, RFU_POWER, RFU_POWER_TOOLTIP, GPL
        }).clone(), (MessageKey.componentClass != null) ? MessageKey.componentClass :
              (componentClass = (new MessageKey[0]).getClass().getComponentType()));
    }
}
