package unnamed;

/**
 *
 * {@link ObjectPredicate} implementation that always returns true.
 *
 */
public final class AlwaysApplicableFilter
    implements ObjectPredicate
{
    /**
     * Every object, null included, is accepted.
     */
    public final boolean applies(Object o)
    {
        return true;
    }
}
