package unnamed;

/**
 * The columns of a problem row (ContextValueProvider): the component's context, the alarm's
 * definition and the description of its software error type, as the problem source names them.
 */
final class ContextKeys
{
    static final ColumnKey CONTEXT = SoftwareProblemSource.KEY;

    static final ColumnKey DEFINITION = SoftwareProblemSource.STATE;

    static final ColumnKey DESCRIPTION = SoftwareProblemSource.SUGGESTION;

    private ContextKeys()
    {
    }
}
