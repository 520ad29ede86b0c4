package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * The display port of each connectable of a terminal: its port name, the terminal's name and the
 * connectable's context.
 */
final class PortInfoSource implements ItemFinder
{
    public Collection findAll(ProtectionRingModel model)
    {
        return Arrays.asList(new Accessor[] {model.getSecondary()});
    }

    public Object find(Object item, ProtectionRingModel model)
    {
        CircuitConnectable connectable = (CircuitConnectable) item;
        return new ConnectionPort(connectable, connectable.getName().getName(), String.valueOf(model.getSecondary().getValue()),
            connectable.getContextId().getName(), null);
    }
}
