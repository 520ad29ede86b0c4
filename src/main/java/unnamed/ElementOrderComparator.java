package unnamed;

import java.util.Comparator;

import wmt.common.framework.ComponentContext;

/**
 * Orders the top nodes of a component diagram: components by their number, then pairings by name.
 */
final class ElementOrderComparator implements Comparator
{
    public final int compare(Object a, Object b)
    {
        ComponentContext x = ((HierarchyNode) a).getItem();
        ComponentContext y = ((HierarchyNode) b).getItem();
        if (x.isIndexed() != y.isIndexed())
            return x.isIndexed() ? -1 : 1;
        if (x.isIndexed() && x.getNumber() != y.getNumber())
            return x.getNumber() - y.getNumber();
        return x.compareTo(y);
    }
}
