package unnamed;

/**
 * The host of a MergedValue: the two sources it follows, and where a merged state written to the
 * value goes.
 */
abstract class MergedValueHost extends MergeSource
{
    ChangeNotifier firstSource;
    ChangeNotifier secondSource;

    static void setMergedValue(MergedValueHost host, MergedState state)
    {
        host.applyMerged(state);
    }

    /** Takes a merged state written to the value. */
    abstract void applyMerged(MergedState state);
}
