package unnamed;

/**
 * The RIP mode of a network interface, as the terminal encodes it.
 */
public final class RipMode extends EncodedEnum
{
    public static final RipMode DISABLED = new RipMode("Disabled", 1);
    public static final RipMode RIP_V1 = new RipMode("RIP v1", 2);
    public static final RipMode RIP_V2 = new RipMode("RIP v2", 3);
    /** The mode where no interface gives one. */
    public static final RipMode DEFAULT = DISABLED;

    private RipMode(String name, int code)
    {
        super(name, code);
    }
}
