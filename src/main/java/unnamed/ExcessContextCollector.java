package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;

/**
 * Calculates suffixed circuit names for the ports whose locations do not
 * correspond to any managed circuit.
 */
final class ExcessContextCollector
                implements Evaluator
{
    /**
     * The names are crossed: this field holds the components argument, and sourceContexts holds
     * the contexts argument.
     */
    private Accessor contextsProvider;
    private Accessor sourceContexts;

    /**
     * Instantiates a collector
     * 
     * @param contexts
     *                   supplies {@link List}s of
     *                   {@link wmt.common.framework.ComponentContext}s which
     *                   may contain input components
     * @param components
     *                   supplies {@link Map}s from {@link CircuitConnectable}s
     *                   to their terminal labels
     */
    ExcessContextCollector(final Accessor contexts,
                    final Accessor components)
    {
        sourceContexts = contexts;
        contextsProvider = components;
    }

    /**
     * Calculates the excess circuit names for an entire flexible port
     * configuration
     * 
     * @param outputs
     *                not used but present to satisfy the interface
     * 
     * @return the computed excess circuit names
     */
    public Object evaluate(final Accessor[] outputs)
    {
        final List contexts = (List) sourceContexts.getValue();
        final Map contextMap = PortConnectionMap.makeContextMap(
                        contexts);
        final Map naming = new HashMap();
    
        // Calculate a set of additional (or suffixed) circuits which don't
        // appear in the given contexts
        Map components = (Map) contextsProvider.getValue();
    
        // Circuits that share context, type and name merge into one key with one sorted label set.
        for (Iterator iterator = components.keySet().iterator();
                        iterator.hasNext(); )
        {
            final CircuitConnectable circuit = (CircuitConnectable) iterator.next();
            ComponentContext context = circuit.getContextId();
            ComponentContext desc = context;
    
            // Only circuits whose context and name are both global get an excess context looked
            // up; all others keep their own context.
            if (context.isGlobal() && circuit.getName().isGlobal())
            {
                desc = PortConnectionMap.getExcessContext(
                                circuit.getName(), contextMap, context);
            }
    
            // A null from getExcessContext drops the circuit from the result.
            if (desc != null)
            {
                PortKey suffixedKey = new PortKey(desc, 
                                circuit.getCircuitType(), circuit.getName());
    
                // TreeSet uses natural ordering, so labels must be mutually Comparable, and equal
                // labels collapse into one.
                SortedSet terminalLabels = (SortedSet) 
                                naming.get(suffixedKey);
    
                if (terminalLabels == null)
                {
                    terminalLabels = new TreeSet();
                    naming.put(suffixedKey, terminalLabels);
                }
    
                terminalLabels.add((PortMapping) components.get(circuit));
            }
        }
    
        return new PortConnectionMap(naming);
    }
}
