package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The used port ranges of the scope's terminal merged with the ring protection entries of its
 * context: one map, the ring entries taking the place of the used entries of the same key, while
 * the connection types are enabled.
 */
final class MergeOperand implements Evaluator
{
    private final Accessor ringEntries;
    private final Accessor usedPorts;
    private final Accessor enabled;

    MergeOperand(Accessor ringEntries, Scope scope, Accessor usedPorts, Accessor enabled)
    {
        this.ringEntries = ringEntries;
        this.usedPorts = usedPorts;
        this.enabled = enabled;
    }

    public Object evaluate(Accessor[] operands)
    {
        Map merged = new HashMap((Map) usedPorts.getValue());
        if (enabled.getValue() != null)
        {
            merged.putAll((Map) ringEntries.getValue());
        }
        return merged;
    }
}
