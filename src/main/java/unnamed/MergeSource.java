package unnamed;

/**
 * What makes one merged state of its primary and secondary values: CompletionHandler puts the
 * merge into the merged value once both values are there.
 */
abstract class MergeSource
{
    Accessor primary;
    Accessor secondary;
    /** While set, a change of the values leaves the merged value as it is. */
    boolean suspended;

    static MergedState merge(MergeSource source)
    {
        return source.merge();
    }

    /** The merged state of the primary and secondary values, both present. */
    abstract MergedState merge();
}
