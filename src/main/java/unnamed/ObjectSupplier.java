/*
 * Evaluator that ignores its arguments and wraps the accessor's PortConnectionMap in a new
 * PortResolver.
 */
package unnamed;

final class ObjectSupplier implements Evaluator
{
    private Accessor accessor;

    ObjectSupplier(final Accessor accessor)
    {
        this.accessor = accessor;
    }

    public final Object evaluate(final Accessor[] unused)
    {
        return new PortResolver((PortConnectionMap) this.accessor.getValue());
    }
}
