package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.ComponentContext;

/**
 * The ring protection limits of one context, by port type name.
 */
final class ModulationComparatorOutput implements Evaluator
{
    private final Accessor protection;
    private final ComponentContext context;

    ModulationComparatorOutput(Accessor protection, ComponentContext context)
    {
        this.protection = protection;
        this.context = context;
    }

    public Object evaluate(Accessor[] args)
    {
        Map limits = new HashMap();
        for (Iterator i = ((Map) protection.getValue()).entrySet().iterator(); i.hasNext();)
        {
            Map.Entry entry = (Map.Entry) i.next();
            CircuitConnectable key = (CircuitConnectable) entry.getKey();
            if (context.equals(key.getContextId()))
            {
                limits.put(key.getName().getName(), entry.getValue());
            }
        }
        return limits;
    }
}
