package wmt.common.components;

/**
 * A factory to create table model delegates.
 */
public final class ModelFactory
{
    /**
     * Each call returns a new, independent model wrapping the given accessor.
     */
    public static synchronized ModelDelegate createModel( CellAccessor accessor )
    {
        return new OuterTableModel( accessor );
    }

    private ModelFactory()
    {
        // HIDE
    }
}
