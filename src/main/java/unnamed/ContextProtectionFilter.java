/*
 * Evaluates to a new map holding those source map entries whose CircuitConnectable key carries
 * this filter's context id, re-keyed by the key's name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ComponentContext;

final class ContextProtectionFilter implements Evaluator
{
    private Accessor source;
    private ComponentContext contextId;

    ContextProtectionFilter(final Accessor source, final ComponentContext contextId) {
        this.source = source;
        this.contextId = contextId;
    }

    public final Object evaluate(final Accessor[] operands) {
        final HashMap hashMap = new HashMap();
        // Reads only the source accessor's map; the operands argument plays no part in the result.
        for (final Object item : ((Map)this.source.getValue()).entrySet()) {
            final Map.Entry entry = (Map.Entry)item;
            // Context ids are compared by identity. If two matching keys share a name, the later
            // one in iteration order replaces the earlier in the HashMap.
            if (((CircuitConnectable)entry.getKey()).getContextId() == this.contextId) {
                hashMap.put(((CircuitConnectable)entry.getKey()).getName(), entry.getValue());
            }
        }
        return hashMap;
    }
}
