/*
 * Merges two operations' maps of port-type keys to link lists into one map, joining the lists of
 * keys both share. getOperands lists both operations' operands plus the circuits accessor; inverse
 * passes the same value to both operations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The port map of a ring: the links of both its sides under each port type (a ring offers the
 * ports of both directions), read while the ring's circuits are known.
 */
final class RingOperator implements Operation
{
    private final Operation first;
    private final Operation second;
    private final Accessor circuits;

    RingOperator(Operation first, Operation second, Accessor circuits, boolean max)
    {
        this.first = first;
        this.second = second;
        this.circuits = circuits;
    }

    public OutputTarget[] getOperands()
    {
        List operands = new ArrayList(Arrays.asList(first.getOperands()));
        operands.addAll(Arrays.asList(second.getOperands()));
        operands.add(circuits);
        return (OutputTarget[]) operands.toArray(new OutputTarget[operands.size()]);
    }

    public Object operate()
    {
        // Copies the first map so the merge does not change the first operation's own result.
        Map result = new HashMap((Map) first.operate());
        Map other = (Map) second.operate();
        for (Object o : other.entrySet())
        {
            Map.Entry e = (Map.Entry) o;
            // Copies the existing list before appending, e.g. first {A:[x]} and second {A:[y],
            // B:[z]} give {A:[x, y], B:[z]}.
            List links = new ArrayList((List) OperandList.getOrPut(result, e.getKey(), new ArrayList()));
            links.addAll((List) e.getValue());
            result.put(e.getKey(), links);
        }
        return result;
    }

    public void inverse(Object value)
    {
        first.inverse(value);
        second.inverse(value);
    }

    public boolean equals(Object o)
    {
        // Equality and hashCode use only the two operations, not circuits.
        return o instanceof RingOperator && first.equals(((RingOperator) o).first) && second.equals(((RingOperator) o).second);
    }

    public int hashCode()
    {
        return first.hashCode() + 17 * second.hashCode();
    }
}
