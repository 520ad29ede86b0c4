package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The node of the component tree that holds the scope's context (null while none does).
 */
final class ScopedFunction implements Evaluator
{
    private final Accessor tree;
    private final Scope scope;

    ScopedFunction(Accessor tree, Scope scope)
    {
        this.tree = tree;
        this.scope = scope;
    }

    public Object evaluate(Accessor[] args)
    {
        for (Iterator i = ((List) tree.getValue()).iterator(); i.hasNext();)
        {
            HierarchyNode found = ((HierarchyNode) i.next()).findNode(scope.getScope().getItem());
            if (found != null)
                return found;
        }
        return null;
    }
}
