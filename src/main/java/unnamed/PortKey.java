package unnamed;

import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/**
 * A map key made of the parts that name a port (a connectable and a port number, or a context,
 * direction and port type); keys with equal parts are equal.
 */
public final class PortKey
{
    private final List parts;
    /** The parts of a context key (null in a connectable key). */
    final ComponentContext _context;
    final PortDirection _type;
    final PortType _subConnectable;

    public PortKey(CircuitConnectable connectable, int port)
    {
        parts = Arrays.asList(connectable, Integer.valueOf(port));
        _context = null;
        _type = null;
        _subConnectable = null;
    }

    public PortKey(ComponentContext context, PortDirection direction, PortType type)
    {
        parts = Arrays.asList(context, direction, type);
        _context = context;
        _type = direction;
        _subConnectable = type;
    }

    public boolean equals(Object o)
    {
        return o instanceof PortKey && parts.equals(((PortKey) o).parts);
    }

    public int hashCode()
    {
        return parts.hashCode();
    }
}
