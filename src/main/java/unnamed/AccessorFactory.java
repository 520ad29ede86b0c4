/*
 * Wraps the rows a scope fetches for the optical path column keys in a DelegatingSource; the
 * models argument is not kept.
 */
package unnamed;

public class AccessorFactory
{
    public RowSource createAccessor(Scope source)
    {
        return new DelegatingSource(source.fetchMany(OpticalPathModels.columnKeys));
    }

    private AccessorFactory(OpticalPathModels models, byte unused)
    {
    }

    AccessorFactory(OpticalPathModels models)
    {
        this(models, (byte) 0);
    }

}
