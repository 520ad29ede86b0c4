package unnamed;

import java.util.List;

/**
 *
 * {@link Evaluator} implementation that sums the values of
 * the merged ports of a {@link PortGroup}.
 *
 */
final class SumFunction implements Evaluator
{
    private PortGroup model;

    SumFunction(PortGroup model)
    {
        this.model = model;
    }

    /**
     * @param none
     *  Ignored by this function.
     */
    public final Object evaluate(Accessor[] none)
    {
        TypeSizeMap totals = new TypeSizeMap();

        // Each sum result becomes the new total. With no merged ports, the empty starting map is
        // returned.
        for( TypeSizeMap source : (List<TypeSizeMap>) model.mergedPorts.getValue() )
        {
            totals = totals.sum( source );
        }
        return totals;
    }
}
