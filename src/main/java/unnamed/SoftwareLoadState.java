/*
 * Encoded enumeration of eighteen software load states, coded 0 to 17 in the order they are
 * created. The instances are created in the static block rather than held in fields of this class.
 * Once all of them exist, CONTROL is built as a codec named SoftwareLoadControl over this class,
 * using a LoadStateFactory.
 */
package unnamed;

public final class SoftwareLoadState extends EncodedEnum
{
    public static final EnumCodec CONTROL;

    /**
     * CONTROL is assigned only after every state has been constructed, so all eighteen instances
     * exist before the codec is created.
     */
    static
    {
        new SoftwareLoadState("RESET", 0, (byte) 0);
        new SoftwareLoadState("LOAD", 1, (byte) 0);
        new SoftwareLoadState("ACTIVATE", 2, (byte) 0);
        new SoftwareLoadState("LOAD_AND_ACTIVATE", 3, (byte) 0);
        new SoftwareLoadState("ROLLBACK", 4, (byte) 0);
        new SoftwareLoadState("FORCE_LOAD", 5, (byte) 0);
        new SoftwareLoadState("FORCE_ACTIVATE", 6, (byte) 0);
        new SoftwareLoadState("IDLE", 7, (byte) 0);
        new SoftwareLoadState("LOAD_OK", 8, (byte) 0);
        new SoftwareLoadState("ACTIVATE_OK", 9, (byte) 0);
        new SoftwareLoadState("ROLLBACK_OK", 10, (byte) 0);
        new SoftwareLoadState("LOAD_WARNING", 11, (byte) 0);
        new SoftwareLoadState("ACTIVATE_WARNING", 12, (byte) 0);
        new SoftwareLoadState("COMPATIBILITY_ERROR", 13, (byte) 0);
        new SoftwareLoadState("LOAD_ERROR", 14, (byte) 0);
        new SoftwareLoadState("ACTIVATE_ERROR", 15, (byte) 0);
        new SoftwareLoadState("ROLLBACK_ERROR", 16, (byte) 0);
        new SoftwareLoadState("WAITING_TO_ACTIVATE", 17, (byte) 0);
        CONTROL = new EnumCodec("SoftwareLoadControl", SoftwareLoadState.class, new LoadStateFactory());
    }

    private SoftwareLoadState(String s, int n, byte b)
    {
        super(s, n);
    }

    /**
     * This package-level constructor delegates to the private one with a zero byte.
     */
    SoftwareLoadState(String s, int n)
    {
        this(s, n, (byte) 0);
    }
}
