/*
 * Evaluator that ignores its arguments and returns the status model's current entries on every
 * call.
 */
package unnamed;

final class SupplierAdapter implements Evaluator
{
    private ComponentStatusModel source;
    
    SupplierAdapter(ComponentStatusModel source)
    {
        this.source= source;
    }

    public final Object evaluate(Accessor[] args)
    {
        return source.getStatusEntries();
    }
}
