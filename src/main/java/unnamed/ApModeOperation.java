/*
 * Derives an access-point mode entry from the ethernet type of a scope. The single operand is an
 * accessor built from that scope. Only its LAG_MASTER value produces a mode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class ApModeOperation
    implements Operation
{

    public ApModeOperation(Scope scope)
    {
        context = scope.getScope().getContext();
        source = EthernetTypes.forScope(scope);
    }

    public final boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj.getClass() != getClass())
            return false;
        return ((ApModeOperation)obj).context == context;
    }

    public final int hashCode()
    {
        return context.hashCode();
    }

    public final void inverse(Object newValue)
    {
    }

    public final Object operate()
    {
        ApModeOperation self = this;
        Map results = new HashMap();
        // Only LAG_MASTER puts "AP" under the mode key. Any other ethernet type gives an empty
        // map, not a default mode.
        if(self.source.getValue() == EthernetType.LAG_MASTER)
            results.put(PortType.modeType, "AP");
        return new MapWrapper(results);
    }

    public final OutputTarget[] getOperands()
    {
        return (new Accessor[] {
            source
        });
    }

    private final wmt.common.framework.ComponentContext context;
    private Accessor source;
}
