package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Whether a port group (LAG or DPP) is connected in a way the head's Ethernet mode supports: its
 * member ports all lie in one port set of the mode. A group of fewer than two ports always is.
 */
final class HeadSelector implements Operation
{
    private final Map members;
    private final Accessor head;

    HeadSelector(Map members, Accessor head)
    {
        this.members = members;
        this.head = head;
    }

    public final OutputTarget[] getOperands()
    {
        List operands = new ArrayList(members.values());
        operands.add(head);
        return (OutputTarget[]) operands.toArray(new OutputTarget[operands.size()]);
    }

    public final Object operate()
    {
        List ports = new ArrayList();
        for (Iterator it = members.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            if (Boolean.TRUE.equals(((Accessor) entry.getValue()).getValue()))
                ports.add(entry.getKey());
        }
        if (ports.size() < 2)
            return Boolean.TRUE;

        EthernetVlanPortSet[] sets = ((EthernetType) head.getValue()).getComponents();
        for (int i = 0; i < sets.length; i++)
        {
            boolean all = true;
            for (Iterator it = ports.iterator(); all && it.hasNext();)
                all = sets[i].isPortSet(((PortSlot) it.next()).getPortChannel().getCode() - 1);
            if (all)
                return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /** Read-only: the check can't be written. */
    public final void inverse(Object obj)
    {
        throw new UnsupportedOperationException();
    }
}
