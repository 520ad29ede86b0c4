package unnamed;

// filters so that the accepted object is of a certain collection of types
public final class TypeFilter implements ObjectPredicate
{
    private final wmt.common.framework.PortDirection[] types;

    public TypeFilter(wmt.common.framework.PortDirection ... acceptedTypes)
    {
        // The array is kept as passed. An empty list of types accepts nothing.
        this.types = acceptedTypes;
    }

    public final boolean applies(Object object)
    {
        // Only CircuitConnectable objects may be passed; anything else throws ClassCastException.
        CircuitConnectable connectable = (CircuitConnectable) object;

        for (wmt.common.framework.PortDirection type : types)
        {
            // Types are matched by identity.
            if (type == connectable.getCircuitType())
            {
                return true;
            }
        }

        return false;
    }
}
