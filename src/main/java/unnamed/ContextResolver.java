package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The detection entry of the scope's component, found in the status entries (null while there is
 * none).
 */
final class ContextResolver implements Evaluator
{
    private final Scope scope;
    private final Accessor entries;

    ContextResolver(ModelOperands owner, Scope scope, Accessor entries)
    {
        this.scope = scope;
        this.entries = entries;
    }

    public Object evaluate(Accessor[] operands)
    {
        Object context = scope.getScope().getContext();
        for (Iterator i = ((List) entries.getValue()).iterator(); i.hasNext();)
        {
            ComponentDetectionInfo info = (ComponentDetectionInfo) i.next();
            if (info.getContextId().equals(context))
                return info;
        }
        return null;
    }
}
