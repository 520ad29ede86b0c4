package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The diagram cells of every port of a port set, connected or not: primary ports in column 1,
 * channel ports in column 3 and extra ports in column 5 (counting down from row 4). The secondary
 * cell lies one column right of an enabled port and one column left of a disabled one.
 */
public final class SlotLookup implements LookupSource
{
    private final Map positions = new HashMap();

    /** The counts are those PositionMap takes; the columns are fixed. */
    public SlotLookup(PortSet ports, int portCount, int channelCount, int timeCount)
    {
        PortSlot[] slots = ports.getPrimaryPorts();
        for (int i = 0; i < slots.length; i++)
            positions.put(slots[i], new IntPair(1, i + 1));
        slots = ports.getChannelPorts();
        for (int i = 0; i < slots.length; i++)
            positions.put(slots[i], new IntPair(3, i + 1));
        // the extra ports (AP1), connected or not: the diagram places every enabled port
        slots = ports.getPorts();
        int extra = ports.getPrimaryCount() + ports.getChannelPorts().length;
        for (int i = extra; i < slots.length; i++)
            positions.put(slots[i], new IntPair(5, 4 - (i - extra)));
    }

    public IntPair createPrimary(ArgumentSource node)
    {
        return (IntPair) positions.get(node);
    }

    public IntPair createSecondary(ArgumentSource node)
    {
        IntPair pos = createPrimary(node);
        return new IntPair(node.isEnabled() ? pos.first + 1 : pos.first - 1, pos.second);
    }
}
