package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ProtectionType;

/**
 * How the size lists of a context are found: the registry of operations by component type, the
 * operation of a context with none (an empty list), and how the lists of a protected pair combine:
 * a ring offers the ports of both sides, any other pairing those of its active side (both sides,
 * for the most that may be used).
 */
final class FactoryLookup implements EvaluationContext
{
    private final Map factories;
    private final boolean max;

    FactoryLookup(Map factories, boolean max)
    {
        this.factories = factories;
        this.max = max;
    }

    public Map getBindings()
    {
        return factories;
    }

    /** No ring count is written back from a list. */
    public DecimalValue resolve(Object sizes)
    {
        return null;
    }

    public Operation getRegistry()
    {
        return new ListOperation();
    }

    public Object invoke(HierarchyNode node, ProtectionType type, int ringCount, Object first, Object second, Map context)
    {
        List result = new ArrayList();
        if (first != null)
        {
            result.addAll((List) first);
        }
        if (second != null && (first == null || max || type.isRingProtection()))
        {
            result.addAll((List) second);
        }
        return result;
    }

    /** The sizes of a context with nothing to offer: an empty list. */
    private static final class ListOperation implements Operation
    {
        public OutputTarget[] getOperands()
        {
            return new OutputTarget[0];
        }

        public Object operate()
        {
            return new ArrayList();
        }

        public void inverse(Object value)
        {
        }

        public boolean equals(Object o)
        {
            return o instanceof ListOperation;
        }

        public int hashCode()
        {
            return 1;
        }
    }
}
