package unnamed;

/**
 * An enumeration of load and activation actions.
 */
public final class LoadAction
    extends EncodedEnum
{
    public static final LoadAction CANCEL =
        new LoadAction("CANCEL",0);

    public static final LoadAction LOAD =
        new LoadAction("LOAD",1);

    public static final LoadAction ACTIVATE =
        new LoadAction("ACTIVATE",2);

    public static final LoadAction LOAD_AND_ACTIVATE =
        new LoadAction("LOAD_AND_ACTIVATE",3);

    public static final LoadAction ROLLBACK =
        new LoadAction("ROLLBACK",4);

    public static final LoadAction FORCE_LOAD =
        new LoadAction("FORCE_LOAD",5);

    public static final LoadAction FORCE_ACTIVATE =
        new LoadAction("FORCE_ACTIVATE",6);

    public static final LoadAction LOAD_IDLE =
        new LoadAction("LOAD_IDLE",7);

    /**
     * Private, so these eight constants with values 0 to 7 are the only instances, and identity
     * comparison works.
     */
    private  LoadAction(
        String x,
        int y)
    {
        super(x,y);
    }


    /**
     * Indicates if this action is a &ldquo;load&rdquo; type.
     *
     * @return <code>true</code> if this action represents a type &ldquo;load&rdquo;;
     * <code>false</code> otherwise.
     */
    public final boolean isLoadType()
    {
        // FORCE_LOAD and LOAD_IDLE are not counted as load types.
        return this == LOAD || this == LOAD_AND_ACTIVATE;
    }

}
