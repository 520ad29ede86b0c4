/*
 * Keeps three sorted sets of port numbers and a counter, filled by the add methods and queried by
 * the contains methods. Duplicate ports are absorbed by the sets, while increment counts every
 * call whatever the port.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

final class PortFlagSet
{
    private final Set first;
    private final Set second;
    private final Set third;
    /**
     * Starts at 0 and is independent of the sizes of the three sets.
     */
    private int count;

    private PortFlagSet()
    {
        first = new TreeSet();
        second = new TreeSet();
        third = new TreeSet();
    }

    public final void addFirst(int port)
    {
        // Ports are boxed as Integer so the TreeSet orders and compares them numerically.
        first.add(new Integer(port));
    }

    public final void addSecond(int port)
    {
        second.add(new Integer(port));
    }

    public final void addThird(int port)
    {
        third.add(new Integer(port));
    }

    public final void increment()
    {
        count++;
    }

    public final boolean containsFirst(int port)
    {
        return first.contains(new Integer(port));
    }

    public final boolean containsSecond(int port)
    {
        return second.contains(new Integer(port));
    }

    public final boolean containsThird(int port)
    {
        return third.contains(new Integer(port));
    }

    public final int getCount()
    {
        return count;
    }

    PortFlagSet(LinkStatusIcon icon)
    {
        this();
    }
}
