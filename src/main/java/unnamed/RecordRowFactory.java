package unnamed;

/**
 * Transforms a row descriptor into an actual row object, used as an
 * evaluator.
 */
final class RecordRowFactory implements Evaluator
{
    private Accessor source;
    final RowSource owner;
    
    
    /**
     * Creates a new <code>RecordRowFactory</code> instance.
     */
    RecordRowFactory(
        final Accessor p,
        final RowSource outer)
    {
        super();
        source = p;
        owner = outer;
    }

    /**
     * The dependencies are ignored. The source is read at evaluation time and must hold a Record.
     */
    public final Object evaluate(final Accessor deps[])
    {
        return new RecordValue(this,
            (Record)source.getValue());
    }
    
}
