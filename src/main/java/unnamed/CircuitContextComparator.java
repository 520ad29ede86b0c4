package unnamed;

import java.util.Comparator;

/**
 * Orders circuit connectables by their descriptors (context, direction, port type).
 */
final class CircuitContextComparator implements Comparator
{
    CircuitContextComparator(CircuitTableValidator owner)
    {
    }

    public int compare(Object a, Object b)
    {
        return ((CircuitConnectable) a).compareDescriptors((CircuitConnectable) b);
    }
}
